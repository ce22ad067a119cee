package com.weltetia.global.bundles.globalmessagecenter.activity;

import android.view.View;

import com.weltetia.global.bundles.globalmessagecenter.adapter.FirstLevelAdapter;
import com.weltetia.global.bundles.globalmessagecenter.model.MessageDetail;
import com.weltetia.global.bundles.globalmessagecenter.model.item.BoxMessageItem;
import com.weltetia.global.bundles.globalmessagecenter.model.item.ChatItem;
import com.weltetia.global.bundles.globalmessagecenter.model.item.MessageItem;
import com.weltetia.global.bundles.globalmessagecenter.model.type.MessageTypeConverter;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageApi;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageMtaUtils;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageNavigator;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageViewUtils;
import com.weltetia.global.bundles.globalmessagecenter.widget.ChatPopupWindow;

/**
 * Row actions of the home list: a message opens its destination and is deleted on the server; a
 * chat opens its vendor's chat and is removed through the IM SDK, whose broadcast drops the row.
 */
final class MainItemListener implements FirstLevelAdapter.ItemActionListener {
    final MessageCenterMainActivity activity;

    MainItemListener(MessageCenterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position) {
        if (position >= activity.items.size()) {
            return;
        }
        MessageItem item = activity.items.get(position);
        if (item instanceof ChatItem) {
            String venderId = ((ChatItem) item).getVenderId();
            MessageApi.openChat(activity, venderId);
            MessageMtaUtils.messageClick(activity, 4, false, "101", venderId, "", "", null);
            return;
        }
        BoxMessageItem message = (BoxMessageItem) item;
        // Expired messages do nothing, as in a box's list.
        if (message.isSelected()) {
            return;
        }
        MessageDetail detail = message.getDetail();
        MessageMtaUtils.messageClick(activity, message.getTemplateType(), false, message.getHeadline(), "", detail.getOrderId(), detail.getLandPageUrl(), null);
        MessageNavigator.navigateToMessage(activity, MessageTypeConverter.convert(message.getPageType()), detail, message.getSubtitle());
    }

    @Override
    public void onDelete(int position) {
        if (position < activity.items.size()) {
            delete(activity.items.get(position), 1);
        }
    }

    @Override
    public void onLongClick(int position, View anchorView) {
        if (position >= activity.items.size() || !MessageViewUtils.isViewFullyVisible(anchorView)) {
            return;
        }
        MessageItem item = activity.items.get(position);
        // The popup covers the row; its delete removes the row pressed now.
        ChatPopupWindow popupWindow = new ChatPopupWindow(activity);
        int height = anchorView.getHeight();
        popupWindow.setHeight(height);
        popupWindow.showAsDropDown(anchorView, 0, -height);
        popupWindow.listener = v -> delete(item, 2);
    }

    // button: 1 swipe menu, 2 long-press popup
    private void delete(MessageItem item, int button) {
        if (item instanceof ChatItem) {
            MessageMtaUtils.messageDeleteClick(activity, 4, button);
            MessageApi.removeSession(activity, ((ChatItem) item).getVenderId());
        } else {
            BoxMessageItem message = (BoxMessageItem) item;
            MessageMtaUtils.messageDeleteClick(activity, message.getTemplateType(), button);
            MessageApi.deleteMessage(message.getSubtitle(), String.valueOf(message.getTemplateType()), new MainDeleteListener(activity, message));
        }
    }
}
