/*
 * Opens the message center screen inside the caller's frame and passes the container type along; a
 * null activity does nothing.
 */
package com.weltetia.global.bundles.globalmessagecenter.util;

import android.content.Intent;

import com.weltetia.common.BaseActivity;
import com.weltetia.global.bundles.globalmessagecenter.activity.MessageCenterShowActivity;

public final class MessageCenterLauncher {
    public static void openMessageCenter(BaseActivity baseActivity, int containerType) {
        if (baseActivity == null) {
            return;
        }
        Intent intent = new Intent(baseActivity, MessageCenterShowActivity.class);
        // The value is sent as a String, so 3 becomes "3" and must be read with getStringExtra.
        intent.putExtra("containerType", String.valueOf(containerType));
        baseActivity.startActivityInFrame(intent);
    }
}
