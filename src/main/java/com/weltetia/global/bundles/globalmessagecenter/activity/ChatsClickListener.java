/*
 * Routes taps from the chats screen's two action buttons. The clean button either marks every chat
 * read or shows a toast saying nothing is unread, and the shop button returns to the app's main
 * frame while clearing the task stack. Taps on any other view id do nothing.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

import android.view.View;

import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;
import com.weltetia.global.bundles.globalmessagecenter.R;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageApi;
import com.weltetia.jdsdk.widget.ToastUtils;

final class ChatsClickListener implements View.OnClickListener {

    final MessageCenterChatsActivity activity;

    ChatsClickListener(MessageCenterChatsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvClean) {
            // unreadCount holds the count from UnreadCountReceiver. With no unread messages,
            // only a toast is shown.
            if (activity.unreadCount > 0) {
                // unreadCount is not reset here; it keeps its value until the next unread-count
                // broadcast overwrites it.
                MessageApi.markAllRead(activity);
            } else {
                ToastUtils.showToastInCenter(activity.getString(R.string.no_unread_msg));
            }
        } else if (v.getId() == R.id.tvShop) {
            //返回主页
            DeepLinkCommonHelper.startMainFrameClearAllTask(activity);
        }
    }
}
