package com.weltetia.common.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Stand-in for the host app's image loader: hands the URL to a Fresco view.
 */
public class JDImageUtils {
    public static void displayImage(String url, ImageView view) {
        if (!TextUtils.isEmpty(url) && view instanceof SimpleDraweeView) {
            ((SimpleDraweeView) view).setImageURI(url);
        }
    }
}
