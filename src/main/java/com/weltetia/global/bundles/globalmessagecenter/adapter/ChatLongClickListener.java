/*
 * Forwards a long press on a chat row to the adapter's listener, along with the bound position and
 * the content view supplied at bind time.
 */
package com.weltetia.global.bundles.globalmessagecenter.adapter;

import android.view.View;

final class ChatLongClickListener implements View.OnLongClickListener {
    final ChatListAdapter adapter;
    final int position;
    final View view;

    ChatLongClickListener(ChatListAdapter chatListAdapter, int position, View anchorView) {
        adapter = chatListAdapter;
        this.position = position;
        view = anchorView;
    }

    public final boolean onLongClick(View clickedView) {
        adapter.listener.onLongClick(position, view);
        // Returning true marks the long press as handled.
        return true;
    }
}
