/*
 * Removes the deleted row from the show activity's list after a successful delete, then switches
 * to the list view or the empty view.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

final class RemoveItemRunnable implements Runnable{
    final DeleteResponseListener listener;

    RemoveItemRunnable(DeleteResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The bounds are checked again because the list may have shrunk or been cleared since the
        // request; an out-of-range position changes nothing.
        if (listener.activity.messageList != null && listener.position < listener.activity.messageList.size()) {
            listener.activity.messageList.remove(listener.position);
            listener.activity.adapter.notifyDataSetChanged();
            // For example, removing the only item leaves a size of 0, so the empty view (state 2)
            // is shown.
            if (listener.activity.messageList.size() > 0) {
                listener.activity.showViewState(1);
                return;
            }
            listener.activity.showViewState(2);
        }
    }
}
