package com.weltetia.global.bundles.globalmessagecenter.activity;

import android.view.View;

import com.weltetia.global.bundles.globalmessagecenter.model.item.ChatItem;

/**
 * Delete action of the long-press popup. It deletes the chat captured at press time, not whatever
 * is now at position.
 */
final class ChatsDeleteClickListener implements View.OnClickListener {

    final ChatsItemListener owner;
    final ChatItem item;
    final int position;

    ChatsDeleteClickListener(ChatsItemListener listener, ChatItem chat, int position) {
        this.owner = listener;
        this.item = chat;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MessageCenterChatsActivity.deleteChat(owner.activity, item);
    }
}
