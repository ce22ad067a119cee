package com.weltetia.global.bundles.globalmessagecenter.activity;

/**
 * Reloads the list from the paging cursor onResume has reset to page 1.
 */
final class ShowActivityRunnable implements Runnable {
    final MessageCenterShowActivity activity;

    ShowActivityRunnable(MessageCenterShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loadMessages();
    }
}
