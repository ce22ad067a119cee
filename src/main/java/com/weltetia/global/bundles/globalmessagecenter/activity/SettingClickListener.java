/*
 * Handles taps on the message settings screen. One row opens the system notification settings and
 * logs the click. Three image switches flip the sound, vibration and notification-window
 * preferences. Each switch flips its field on the activity, redraws its image with setSwitchImage
 * and saves the new value to SharedPreferences, which keeps the field, the image and the stored
 * value in step.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.weltetia.common.utils.NotificationUtil;
import com.weltetia.global.bundles.globalmessagecenter.R;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageMtaUtils;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.utils.SharedPreferencesUtil;

final class SettingClickListener implements View.OnClickListener {

    final MessageSettingActivity activity;

    SettingClickListener(MessageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvPushEnable) {
            // open the app's notification settings directly, falling back to the generic helper
            boolean opened = false;
            // ACTION_APP_NOTIFICATION_SETTINGS and EXTRA_APP_PACKAGE exist from Android 8.0 (API
            // 26). Below that level, or when startActivity throws, opened stays false and
            // NotificationUtil takes over.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                    activity.startActivity(intent);
                    opened = true;
                } catch (Exception e) {
                }
            }
            if (!opened) {
                NotificationUtil.toNotificationSetting(activity);
            }
            // The click is logged whichever settings screen was opened.
            JDMtaUtils.onClickWithPageId(activity, MessageMtaUtils.MyMessageSet_NotificationClk, MessageSettingActivity.class.getSimpleName(), MessageMtaUtils.THA_MessageCenter_Setting);
        } else if (v.getId() == R.id.iv_sound_switch) {
            // Each switch uses its own preference key, and the sound and vibration switches change
            // no other view.
            activity.notifyWindowPlaySound = !activity.notifyWindowPlaySound;
            MessageSettingActivity.setSwitchImage(activity.soundSwitch, activity.notifyWindowPlaySound);
            SharedPreferencesUtil.putBoolean("notify_window_play_sound", activity.notifyWindowPlaySound);
        } else if (v.getId() == R.id.iv_vibration_switch) {
            activity.notifyWindowVibrator = !activity.notifyWindowVibrator;
            MessageSettingActivity.setSwitchImage(activity.vibrationSwitch, activity.notifyWindowVibrator);
            SharedPreferencesUtil.putBoolean("notify_window_vibrator", activity.notifyWindowVibrator);
        } else if (v.getId() == R.id.iv_notification_switch) {
            activity.notifyWindowShow = !activity.notifyWindowShow;
            MessageSettingActivity.setSwitchImage(activity.notificationSwitch, activity.notifyWindowShow);
            SharedPreferencesUtil.putBoolean("notify_window_show", activity.notifyWindowShow);
            // Only the notification switch shows or hides other controls; the stored sound and
            // vibration values are left as they were.
            if (activity.notifyWindowShow) {
                activity.showSwitches();
            } else {
                activity.hideSwitches();
            }
        }
    }
}
