/*
 * Reacts to the outcome of changing the chats notification setting: on success it flips the type-4
 * category's notify value and refreshes the menu adapter.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.weltetia.global.bundles.globalmessagecenter.model.MessageCategory;

final class SysSettingSuccessReceiver extends BroadcastReceiver {

    final MessageSettingActivity activity;

    SysSettingSuccessReceiver(MessageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        boolean success = intent.getBooleanExtra("setSysSettingResult", false);

        if (success) {
            if (activity.menuItems != null) {
                MessageCategory chats = MessageCategory.findByType(4, activity.menuItems);
                if (chats != null) {
                    // This flips rather than sets: 0 becomes 1, and 1 or any other value becomes
                    // 0. Unlike SysSettingResultReceiver, it creates nothing when no type-4
                    // category exists.
                    chats.setNotify(chats.getNotify() == 0 ? 1 : 0);
                    activity.menuAdapter.notifyDataSetChanged();
                }
            }
        }
        Log.i("MessageSettingPush", "setSysSettingResult success = " + success);
    }
}
