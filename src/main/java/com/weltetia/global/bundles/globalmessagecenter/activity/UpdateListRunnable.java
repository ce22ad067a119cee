/*
 * Applies one parsed page to MessageCenterShowActivity's messageList: page 1 replaces the list and
 * later pages append to it. It then switches to view state 1, refreshes the adapter, ends the
 * refresh and installs a new RefreshCallback as the adapter's tag.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

import java.util.ArrayList;

final class UpdateListRunnable implements Runnable {

    final MessageShowListener listener;
    final ArrayList items;

    UpdateListRunnable(MessageShowListener listener, ArrayList items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void run() {
        // With a null list the page is dropped and the refresh is not completed.
        if (listener.activity.messageList == null) {
            return;
        }
        // The list stays locked while it is replaced or extended and while the views are updated.
        synchronized (listener.activity.messageList) {
            if (listener.activity.pageNum == 1) {
                listener.activity.messageList.clear();
            }
            listener.activity.messageList.addAll(items);
            listener.activity.showViewState(1);
            listener.activity.adapter.notifyDataSetChanged();
            listener.activity.listView.onRefreshComplete();
            listener.activity.adapter.tagHolder = new RefreshCallback(this);
        }
    }
}
