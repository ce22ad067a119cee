/*
 * Turns row actions from ChatListAdapter into work on the activity's chatList. A tap opens that
 * vendor's chat and records a click event. A long press shows a ChatPopupWindow over the row, and
 * its delete choice goes to ChatsDeleteClickListener. onDelete hands the chat to
 * MessageCenterChatsActivity.deleteChat. Each action first checks the position against the current
 * list size, so a position from a list that has since shrunk is ignored.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

import android.view.View;

import com.weltetia.global.bundles.globalmessagecenter.adapter.ChatListAdapter;
import com.weltetia.global.bundles.globalmessagecenter.model.item.ChatItem;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageApi;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageMtaUtils;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageViewUtils;
import com.weltetia.global.bundles.globalmessagecenter.widget.ChatPopupWindow;

final class ChatsItemListener implements ChatListAdapter.ChatActionListener {

    final MessageCenterChatsActivity activity;

    ChatsItemListener(MessageCenterChatsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(int position) {
        if (position < activity.chatList.size()) {
            ChatItem chat = activity.chatList.get(position);
            MessageCenterChatsActivity.deleteChat(activity, chat);
        }
    }

    @Override
    public void onClick(int position) {
        if (position < activity.chatList.size()) {
            ChatItem chat = activity.chatList.get(position);
            MessageApi.openChat(activity, chat.getVenderId());
            MessageMtaUtils.messageClick(activity, 4, true, "101", chat.getVenderId(), "", "", null);
        }
    }

    @Override
    public void onLongClick(int position, View anchorView) {
        if (position < activity.chatList.size()) {
            // A row that is partly scrolled off screen gets no popup, and no deletion event is
            // recorded for it.
            if (!MessageViewUtils.isViewFullyVisible(anchorView)) {
                return;
            }
            ChatItem chat = activity.chatList.get(position);
            ChatPopupWindow window = new ChatPopupWindow(activity);
            int height = anchorView.getHeight();
            window.setHeight(height);
            // The popup takes the row's height and is shifted up by that same height, so it covers
            // the row instead of hanging below it; a 120 px row gives a y offset of -120.
            window.showAsDropDown(anchorView, 0, -height);
            window.listener = new ChatsDeleteClickListener(this, chat, position);
            MessageMtaUtils.messageDeleteExpo(activity, 4, 2);
        }
    }
}
