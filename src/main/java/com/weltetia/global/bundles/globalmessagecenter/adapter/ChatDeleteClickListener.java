package com.weltetia.global.bundles.globalmessagecenter.adapter;

import android.view.View;

import com.weltetia.global.bundles.globalmessagecenter.widget.SwipeMenuLayout;

/**
 * Delete-button handler. It reports the delete for its captured position first, then closes that
 * row's swipe menu.
 */
final class ChatDeleteClickListener implements View.OnClickListener {
    final ChatListAdapter adapter;
    final int position;
    final SwipeMenuLayout swipeMenuLayout;

    ChatDeleteClickListener(ChatListAdapter chatListAdapter, int position, SwipeMenuLayout menuLayout) {
        adapter = chatListAdapter;
        this.position = position;
        swipeMenuLayout = menuLayout;
    }

    public final void onClick(View view) {
        adapter.listener.onDelete(position);
        swipeMenuLayout.closeMenu();
    }
}
