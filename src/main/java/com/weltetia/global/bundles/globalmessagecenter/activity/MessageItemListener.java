/*
 * Turns adapter item actions into operations on the show activity's messageList, and each handler
 * first checks that the position is below the list size. A tap records analytics, navigates by the
 * message's land page type and sends a Firebase event. A long press on a fully visible row opens a
 * popup over that row, whose delete action is a DeleteClickListener. onDeleteClick deletes
 * directly and lets DeleteResponseListener remove the row.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.weltetia.common.utils.TrackUtil;
import com.weltetia.global.bundles.globalmessagecenter.adapter.MessageAdapter;
import com.weltetia.global.bundles.globalmessagecenter.model.MessageDetail;
import com.weltetia.global.bundles.globalmessagecenter.model.SecondLevelMessage;
import com.weltetia.global.bundles.globalmessagecenter.model.MessageMtaBean;
import com.weltetia.global.bundles.globalmessagecenter.model.type.MessageTypeConverter;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageApi;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageMtaUtils;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageNavigator;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageViewUtils;
import com.weltetia.global.bundles.globalmessagecenter.widget.ChatPopupWindow;

final class MessageItemListener implements MessageAdapter.OnItemActionListener {
    final MessageCenterShowActivity activity;

    MessageItemListener(MessageCenterShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDeleteClick(int pos) {
        // Positions at or past the end of the list, for example after a row was removed, are
        // ignored.
        if (pos < activity.messageList.size()) {
            SecondLevelMessage messageItem = activity.messageList.get(pos);
            String msgId = messageItem.msgId;
            MessageApi.deleteMessage(msgId, activity.containerType, new DeleteResponseListener(activity, pos));
        }
    }

    @Override
    public final void onItemClick(int pos) {
        if (pos < activity.messageList.size()) {
            SecondLevelMessage messageItem = activity.messageList.get(pos);
            // Expired messages ignore taps entirely, with no tracking and no navigation.
            if (messageItem.hasExpiredEffect) {
                return;
            }
            String orderId = messageItem.getExtraAttribute().getOrderId();
            String pageUrl = messageItem.getExtraAttribute().getLandPageUrl();
            String skuId = messageItem.getExtraAttribute().skuId;
            String utmCampaign = "";
            String utmMedium = "";
            String utmSource = "";
            String landPageUrl = "";
            MessageDetail detail = messageItem.getExtraAttribute();
            // The UTM values and landing URL start as empty strings and are copied from the detail
            // only when it is non-null.
            if (detail != null) {
                utmCampaign = detail.campaign;
                utmMedium = detail.medium;
                utmSource = detail.source;
                landPageUrl = detail.landPageUrl;
            }
            MessageMtaBean mtaBean = new MessageMtaBean();
            // skuId is set on the bean only when non-empty; otherwise the bean keeps its own
            // default.
            if (!TextUtils.isEmpty(skuId)) {
                mtaBean.skuId = skuId;
            }
            mtaBean.utmSource = utmSource;
            mtaBean.utmMedium = utmMedium;
            mtaBean.utmCampaign = utmCampaign;
            mtaBean.landPageUrl = landPageUrl;

            // A missing or non-numeric accountType is reported as 0.
            MessageMtaUtils.messageClick(activity, messageItem.getAccountTypeValue(), true, "" + messageItem.businessCategoryType, "", orderId, pageUrl, mtaBean);
            // The land page type is converted to a box type, which, together with the detail and
            // message id, decides where navigation goes.
            int boxType = MessageTypeConverter.convert(messageItem.landPageType);
            MessageNavigator.navigateToMessage(activity.activity, boxType, messageItem.getExtraAttribute(), messageItem.msgId);

            Bundle bundle = new Bundle();
            bundle.putString("source", utmSource);
            bundle.putString("medium", utmMedium);
            bundle.putString("campaign", utmCampaign);
            // The same three UTM values are sent again as a Firebase event named app_push_auto.
            TrackUtil.firebaseTrack(activity.activity, "app_push_auto", bundle);
        }
    }

    @Override
    public final void onItemLongClick(int pos, View anchorView) {
        if (pos < activity.messageList.size()) {
            // Long presses on rows partly scrolled off screen are ignored, so the popup is only
            // shown over rows fully in view.
            boolean viewFullyVisible = MessageViewUtils.isViewFullyVisible(anchorView);
            if (!viewFullyVisible) {
                return;
            }
            SecondLevelMessage messageItem = activity.messageList.get(pos);

            ChatPopupWindow popupWindow = new ChatPopupWindow(activity);
            // The popup is as tall as the row and is shown with a y offset of minus that height,
            // so it covers the row. For example, a 120 px row gives a 120 px popup lifted 120 px
            // from just below the row onto it.
            int totalHeight = anchorView.getHeight();
            popupWindow.setHeight(totalHeight);
            popupWindow.showAsDropDown(anchorView, 0, -totalHeight);
            // The delete action captures this item and its current position; removal later uses
            // that position.
            popupWindow.listener = new DeleteClickListener(this, messageItem, pos);
        }
    }
}
