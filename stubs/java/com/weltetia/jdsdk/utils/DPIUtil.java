package com.weltetia.jdsdk.utils;

import com.weltetia.jdsdk.JdSdk;

/**
 * Stand-in for the host app's density helper.
 */
public class DPIUtil {
    public static int dip2px(float dp) {
        float density = JdSdk.getInstance().getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
