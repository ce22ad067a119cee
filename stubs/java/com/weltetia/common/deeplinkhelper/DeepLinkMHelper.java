package com.weltetia.common.deeplinkhelper;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the host app's web-page deep link.
 */
public class DeepLinkMHelper {
    public static void startWebActivity(Context context, String url) {
        DeepLinkCommonHelper.start(context, new Intent("com.weltetia.deeplink.WEB").putExtra("url", url));
    }
}
