package com.weltetia.jdsdk.utils;

import com.weltetia.common.utils.CommonUtil;

/**
 * Stand-in for the host app's preferences helper (the same file as CommonUtil's).
 */
public class SharedPreferencesUtil {
    public static boolean getBoolean(String key, boolean defValue) {
        return CommonUtil.getJdSharedPreferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        CommonUtil.getJdSharedPreferences().edit().putBoolean(key, value).apply();
    }
}
