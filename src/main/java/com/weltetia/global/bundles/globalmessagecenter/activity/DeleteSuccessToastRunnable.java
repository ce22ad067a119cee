/*
 * Shows a centered toast with the success icon and the message-deleted text, using the activity
 * both as the context and for the string lookup.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

import com.weltetia.global.bundles.globalmessagecenter.R;
import com.weltetia.jdsdk.widget.ToastUtils;

final class DeleteSuccessToastRunnable implements Runnable {

    final MessageCenterChatsActivity activity;

    DeleteSuccessToastRunnable(MessageCenterChatsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils.showToastInCenter(activity, R.drawable.message_center_success_icon, activity.getString(R.string.message_deleted), 1);
    }
}
