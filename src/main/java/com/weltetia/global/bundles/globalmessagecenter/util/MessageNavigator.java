/*
 * Sends the user to the page for a tapped message, chosen by contentType: 2 opens the coupon
 * center, 8 the order detail, 9 the evaluation page, and any other value a web page. Each route
 * needs its own field of MessageDetail to be non-empty. Otherwise it does nothing, except case 8,
 * which shows a toast. A null detail is ignored.
 */
package com.weltetia.global.bundles.globalmessagecenter.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.weltetia.common.deeplinkhelper.DeepLinkCouponCenterHelper;
import com.weltetia.common.deeplinkhelper.DeepLinkEvaluateCenterHelper;
import com.weltetia.common.deeplinkhelper.DeepLinkMHelper;
import com.weltetia.common.deeplinkhelper.DeepLinkOrderCenterHelper;
import com.weltetia.global.bundles.globalmessagecenter.R;
import com.weltetia.global.bundles.globalmessagecenter.model.MessageDetail;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.jdsdk.widget.ToastUtils;

public final class MessageNavigator {

    public static void navigateToMessage(Context context, int contentType, MessageDetail messageDetail, String orderExtra) {
        if (messageDetail == null) {
            return;
        }
        switch (contentType) {
            case 2:
                // An empty land page URL ends here, with no fallback to the web page of the
                // default branch.
                if (!TextUtils.isEmpty(messageDetail.getLandPageUrl())) {
                    DeepLinkCouponCenterHelper.startCouponCenter(context, messageDetail.getLandPageUrl());
                    return;
                }
                return;
            case 8:
                String orderId = messageDetail.getOrderId();
                // Context, order id and orderExtra are all required; if any one is missing, the
                // missing-page toast is shown instead.
                if (context != null && !TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(orderExtra)) {
                    // NEW_TASK lets a non-activity context start the page, and CLEAR_TOP drops any
                    // activities above an existing order detail.
                    DeepLinkOrderCenterHelper.startOrderDetailWithFlags(context, orderId, orderExtra, "1", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    // Without a context the toast goes through the application context.
                    Context toastContext = context != null ? context : JdSdk.getInstance().getApplicationContext();
                    ToastUtils.showToastInCenter(toastContext, (byte) 1, toastContext.getString(R.string.message_page_missing), 0);
                }
                return;
            case 9:
                if (!TextUtils.isEmpty(messageDetail.getOrderId())) {
                    Bundle bundle = new Bundle();
                    // The evaluation page gets only the order id, under the key orderId.
                    bundle.putString("orderId", messageDetail.getOrderId());
                    DeepLinkEvaluateCenterHelper.startEvaluateUnite(context, bundle);
                }
                return;
            default:
                if (!TextUtils.isEmpty(messageDetail.getLandPageUrl())) {
                    DeepLinkMHelper.startWebActivity(context, messageDetail.getLandPageUrl());
                }
                return;
        }
    }
}
