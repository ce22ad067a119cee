/*
 * Deletes a chat session when a broadcast asks for it, passing the vendor id to
 * MessageCenterChatsActivity.deleteSession.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

final class DeleteSessionReceiver extends BroadcastReceiver {

    final MessageCenterChatsActivity activity;

    DeleteSessionReceiver(MessageCenterChatsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        int trigger = intent.getIntExtra("delSession", 0);
        String venderId = intent.getStringExtra("venderId");
        // Both extras must be set: a missing delSession reads as 0 and is ignored, as is a null or
        // empty venderId. The intent is still logged in every case.
        if (trigger == 1 && !TextUtils.isEmpty(venderId)) {
            MessageCenterChatsActivity.deleteSession(activity, venderId);
        }
        Log.e("DeleteDongDong", "venderId = " + venderId + ", delSession = " + trigger);
    }
}
