/*
 * Switches MessageCenterShowActivity to view state 2, which MessageShowListener posts when an
 * empty page meets an empty list.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

final class ShowEmptyRunnable implements Runnable {

    final MessageShowListener listener;

    ShowEmptyRunnable(MessageShowListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.showViewState(2);
    }
}
