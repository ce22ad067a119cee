package com.weltetia.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.weltetia.jdsdk.JdSdk;

/**
 * Stand-in for the host app's common utilities: its shared preferences file.
 */
public class CommonUtil {
    public static SharedPreferences getJdSharedPreferences() {
        return JdSdk.getInstance().getApplicationContext()
                .getSharedPreferences("host_prefs", Context.MODE_PRIVATE);
    }
}
