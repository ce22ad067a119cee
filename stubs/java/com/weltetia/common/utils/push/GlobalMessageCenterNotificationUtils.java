package com.weltetia.common.utils.push;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Stand-in for the host app's push notification helper: clears a posted notification.
 */
public class GlobalMessageCenterNotificationUtils {
    public static void removeNotify(Context context, int id) {
        context.getSystemService(NotificationManager.class).cancel(id);
    }
}
