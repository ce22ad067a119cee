package com.weltetia.global.bundles.globalmessagecenter.activity;

import com.weltetia.global.bundles.globalmessagecenter.R;
import com.weltetia.global.bundles.globalmessagecenter.model.item.BoxMessageItem;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.widget.ToastUtils;

/**
 * On code 0 the home shows the deleted toast and drops the message's row; otherwise nothing
 * changes.
 */
final class MainDeleteListener implements HttpGroup.OnCommonListener {
    final MessageCenterMainActivity activity;
    final BoxMessageItem message;

    MainDeleteListener(MessageCenterMainActivity activity, BoxMessageItem message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onEnd(HttpResponse response) {
        if (response.getFastJsonObject().optInt("code") == 0) {
            activity.post(() -> {
                ToastUtils.showToastInCenter(activity, R.drawable.message_center_success_icon, activity.getString(R.string.message_deleted), 0);
                activity.boxMessages.remove(message);
                activity.updateList();
            });
        }
    }

    @Override
    public void onError(HttpError error) {
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams params) {
    }
}
