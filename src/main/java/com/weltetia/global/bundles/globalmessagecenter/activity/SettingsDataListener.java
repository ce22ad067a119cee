/*
 * Fills the settings menu from the category response. On code "0" it builds a MessageCategory for
 * each array element, reorders them by type, appends them to activity.menuItems and posts
 * OpenDongDongRunnable to show the menu. A null body, any other code, an error callback, or an
 * exception thrown while parsing leaves the menu unchanged and posts nothing.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

import android.text.TextUtils;

import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.weltetia.global.bundles.globalmessagecenter.model.MessageCategory;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

import java.util.ArrayList;

final class SettingsDataListener implements HttpGroup.OnCommonListener {

    final MessageSettingActivity activity;

    SettingsDataListener(MessageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        JDJSONObject object = httpResponse.getFastJsonObject();
        if (object == null) {
            return;
        }
        try {
            String code = object.optString("code");
            if (TextUtils.equals("0", code)) {
                JDJSONArray jsonArray = object.getJSONArray("data");
                // items is the activity's own list, so addAll below extends menuItems in place,
                // and a second successful response appends a second set.
                ArrayList<MessageCategory> items = activity.menuItems;
                ArrayList<MessageCategory> categories = new ArrayList<>();
                ArrayList<MessageCategory> ordered;
                if (jsonArray != null && jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JDJSONObject categoryObject = jsonArray.optJSONObject(i);
                        categories.add(new MessageCategory(activity, categoryObject));
                    }
                    // categories are shown in a fixed order of their types
                    ordered = new ArrayList<>();
                    // The order is type 2, then 1, then 3, with one findByType result per type.
                    // Categories of any other type are dropped, so received types 1, 2, 3 and 5
                    // become 2, 1, 3.
                    ordered.add(MessageCategory.findByType(2, categories));
                    ordered.add(MessageCategory.findByType(1, categories));
                    ordered.add(MessageCategory.findByType(3, categories));
                } else {
                    // With an empty or missing data array nothing is reordered and an empty list
                    // is appended, yet OpenDongDongRunnable is still posted.
                    ordered = categories;
                }
                items.addAll(ordered);
                activity.post(new OpenDongDongRunnable(this));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(HttpError httpError) {

    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
    }
}
