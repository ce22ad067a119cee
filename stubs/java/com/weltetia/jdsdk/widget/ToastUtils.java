package com.weltetia.jdsdk.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.weltetia.jdsdk.JdSdk;

/**
 * Stand-in for the host app's centred toasts (the icon is not drawn).
 */
public class ToastUtils {
    public static void showToastInCenter(String msg) {
        show(JdSdk.getInstance().getApplicationContext(), msg, Toast.LENGTH_SHORT);
    }

    public static void showToastInCenter(Context context, int iconRes, String msg, int duration) {
        show(context, msg, duration);
    }

    public static void showToastInCenter(Context context, byte iconType, String msg, int duration) {
        show(context, msg, duration);
    }

    private static void show(Context context, String msg, int duration) {
        // Like the host's, callable from any thread (the module toasts from network replies).
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(context, msg, duration));
            return;
        }
        Toast toast = Toast.makeText(context, msg, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
