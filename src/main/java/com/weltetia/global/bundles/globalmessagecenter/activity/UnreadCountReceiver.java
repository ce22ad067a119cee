/*
 * Each broadcast overwrites activity.unreadCount rather than adding to it, so ChatsClickListener
 * sees the value from the latest broadcast.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stores the latest unread count in activity.unreadCount, which gates mark-all-read. A missing
 * extra counts as 0.
 */
final class UnreadCountReceiver extends BroadcastReceiver {

    final MessageCenterChatsActivity activity;

    UnreadCountReceiver(MessageCenterChatsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        int unReadCount = intent.getIntExtra("count", 0);
        activity.unreadCount = unReadCount;
        // Every received count is logged, including 0.
        Log.e("DeleteDongDong", "unReadCount = " + unReadCount);
    }
}
