/*
 * Forwards a tap on a chat row's content to the adapter's listener, passing the row position
 * captured when that row was bound.
 */
package com.weltetia.global.bundles.globalmessagecenter.adapter;

import android.view.View;

final class ChatClickListener implements View.OnClickListener {
    final ChatListAdapter adapter;
    final int position;


    ChatClickListener(ChatListAdapter chatListAdapter, int position) {
        adapter = chatListAdapter;
        this.position = position;
    }

    public final void onClick(View view) {
        adapter.listener.onClick(position);
    }
}
