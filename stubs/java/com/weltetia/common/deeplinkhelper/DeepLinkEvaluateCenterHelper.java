package com.weltetia.common.deeplinkhelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the host app's evaluation-centre deep link.
 */
public class DeepLinkEvaluateCenterHelper {
    public static void startEvaluateUnite(Context context, Bundle bundle) {
        DeepLinkCommonHelper.start(context, new Intent("com.weltetia.deeplink.EVALUATE").putExtras(bundle));
    }
}
