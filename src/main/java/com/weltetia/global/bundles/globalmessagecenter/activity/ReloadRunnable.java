/*
 * Reloads using whatever pageNum and lastMessageId the activity currently holds. Unlike
 * pull-to-refresh, it does not reset paging.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

final class ReloadRunnable implements Runnable {
    final ReloadClickListener owner;

    ReloadRunnable(ReloadClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.loadMessages();
    }
}
