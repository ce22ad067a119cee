/*
 * Pushes each new chat list into the activity: it stores the list, hands it to the adapter, shows
 * the list only when it is non-null and non-empty, and ends the pull-to-refresh.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

import androidx.lifecycle.Observer;

import com.weltetia.global.bundles.globalmessagecenter.model.item.ChatItem;

import java.util.List;

final class ChatsObserver implements Observer<List<ChatItem>> {

    final MessageCenterChatsActivity activity;

    ChatsObserver(MessageCenterChatsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<ChatItem> value) {
        activity.chatList = value;
        activity.adapter.setItems(activity.chatList);
        activity.setListVisible(activity.chatList != null && activity.chatList.size() > 0);
        activity.refreshListView.onRefreshComplete();
    }
}
