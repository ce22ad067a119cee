package com.weltetia.common.deeplinkhelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the host app's deep links: each helper here starts an implicit intent
 * "com.weltetia.deeplink.NAME" with its arguments as extras.
 */
public class DeepLinkCommonHelper {
    public static void startMainFrameClearAllTask(Context context) {
        start(context, new Intent("com.weltetia.deeplink.MAIN_FRAME")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
