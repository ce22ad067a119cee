package com.weltetia.common.deeplinkhelper;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the host app's coupon-centre deep link.
 */
public class DeepLinkCouponCenterHelper {
    public static void startCouponCenter(Context context, String url) {
        DeepLinkCommonHelper.start(context, new Intent("com.weltetia.deeplink.COUPON_CENTER").putExtra("url", url));
    }
}
