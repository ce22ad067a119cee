package com.weltetia.common.deeplinkhelper;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the host app's order-detail deep link.
 */
public class DeepLinkOrderCenterHelper {
    public static void startOrderDetailWithFlags(Context context, String orderId, String extra, String from, int flags) {
        DeepLinkCommonHelper.start(context, new Intent("com.weltetia.deeplink.ORDER_DETAIL")
                .putExtra("orderId", orderId).putExtra("extra", extra).putExtra("from", from).addFlags(flags));
    }
}
