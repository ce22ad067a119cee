/*
 * Handles the server reply to a delete request. When the reply's JSON code is 0, it shows a
 * centred success toast and posts a RemoveItemRunnable that drops the row at the stored position.
 * Any other code, and any network error, leaves the list and screen unchanged.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.global.bundles.globalmessagecenter.R;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.widget.ToastUtils;

final class DeleteResponseListener implements HttpGroup.OnCommonListener {
    final MessageCenterShowActivity activity;
    final int position;

    DeleteResponseListener(MessageCenterShowActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onReady(HttpGroup.HttpSettingParams params) {

    }

    @Override
    public final void onEnd(HttpResponse response) {
        JDJSONObject object = response.getFastJsonObject();
        int code = object.optInt("code");
        if (code == 0) {
            ToastUtils.showToastInCenter(activity, R.drawable.message_center_success_icon, activity.getString(R.string.message_deleted), 0);
            // The list edit happens in a posted RemoveItemRunnable, which checks the index against
            // the current list size again before removing.
            activity.post(new RemoveItemRunnable(this));
        }
    }

    /**
     * A failed delete request shows nothing and removes nothing.
     */
    @Override
    public final void onError(HttpError error) {

    }
}
