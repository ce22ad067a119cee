/*
 * Waits for the server's answer to a subscription change for one MessageCategory. Only when the
 * response code is "0" does it post ToggleSwitchRunnable to flip that item locally. A missing
 * body, another code or an error leaves the switch as it was, so the screen changes only after the
 * server has accepted the change.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

import android.text.TextUtils;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.global.bundles.globalmessagecenter.model.MessageCategory;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class SwitchUpdateListener implements HttpGroup.OnCommonListener {

    final MessageSettingActivity activity;
    final MessageCategory item;

    SwitchUpdateListener(MessageSettingActivity activity, MessageCategory item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        JDJSONObject object = httpResponse.getFastJsonObject();
        if (object == null) {
            return;
        }

        if (TextUtils.equals(object.optString("code"), "0")) {
            activity.post(new ToggleSwitchRunnable(this));
        }

    }

    @Override
    public void onError(HttpError httpError) {

    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
    }
}
