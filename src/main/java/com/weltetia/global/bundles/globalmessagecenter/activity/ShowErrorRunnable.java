/*
 * Switches MessageCenterShowActivity to view state 3, which MessageShowListener posts on an HTTP
 * error or a response without a JSON body.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

final class ShowErrorRunnable implements Runnable{

    final MessageShowListener listener;

    ShowErrorRunnable(MessageShowListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.showViewState(3);
    }
}
