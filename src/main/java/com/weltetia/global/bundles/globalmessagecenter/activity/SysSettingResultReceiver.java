/*
 * Applies the chats notification value reported by a broadcast to the settings menu. The type-4
 * category gets the reported value, or a new chats category is appended when none exists, and then
 * the menu adapter is refreshed.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.weltetia.global.bundles.globalmessagecenter.model.MessageCategory;

final class SysSettingResultReceiver extends BroadcastReceiver {

    final MessageSettingActivity activity;

    SysSettingResultReceiver(MessageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // -1 is the default for a missing extra, so a broadcast without the value changes nothing
        // and is not logged.
        int code = intent.getIntExtra("getSysSettingResult", -1);
        if (code == -1) {
            return;
        }

        // When menuItems is null, the value is only logged.
        if (activity.menuItems != null) {
            MessageCategory chats = MessageCategory.findByType(4, activity.menuItems);
            if (chats != null) {
                chats.setNotify(code);
            } else {
                activity.menuItems.add(MessageCategory.createChatsCategory(activity, code));
            }
            activity.menuAdapter.notifyDataSetChanged();
        }
        Log.i("MessageSettingPush", "getSysSettingResult code = " + code);
    }
}
