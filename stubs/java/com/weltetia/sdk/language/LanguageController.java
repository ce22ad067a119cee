package com.weltetia.sdk.language;

/**
 * Stand-in for the host app's language setting.
 */
public class LanguageController {
    public static String getAppLanguageCode() {
        return "en_US";
    }
}
