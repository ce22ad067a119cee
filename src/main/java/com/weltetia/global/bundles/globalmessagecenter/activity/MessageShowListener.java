/*
 * Turns one HTTP page of second-level messages into activity updates, all handed to activity.post.
 * Parsed messages go to UpdateListRunnable, a failure or a missing body goes to ShowErrorRunnable,
 * and an empty page against an empty list goes to ShowEmptyRunnable. Alongside this, it records
 * paging state in lastMessageId and loadedCount, and every path through onEnd clears the loading
 * flag.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

import android.text.TextUtils;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.common.utils.push.GlobalMessageCenterNotificationUtils;
import com.weltetia.global.bundles.globalmessagecenter.model.SecondLevelMessage;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

import java.util.ArrayList;

/**
 * Applies one page of second-level messages to the activity. A response without a JSON body is
 * handled as an error.
 */
final class MessageShowListener implements HttpGroup.OnCommonListener {

    final MessageCenterShowActivity activity;

    MessageShowListener(MessageCenterShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        JDJSONObject object = httpResponse.getFastJsonObject();
        if (object == null) {
            activity.loading = false;
            onError(null);
            return;
        }
        ArrayList<SecondLevelMessage> infos = SecondLevelMessage.parseMessages(object.getJSONArray("secondLevelList"));
        // The update is posted before the branches below, so even an empty page reaches
        // UpdateListRunnable, which clears the list when pageNum is 1.
        activity.post(new UpdateListRunnable(this, infos));

        if (infos.size() > 0) {
            // The last parsed message's id becomes the cursor for the next page; loadedCount holds
            // this page's size, not a running total.
            activity.lastMessageId = infos.get(infos.size() - 1).msgId;
            activity.loadedCount = infos.size();
            // Only the first page clears a system notification; with containerType "2" the id
            // removed is 2 + 65623 = 65625. containerType must parse as an int at this point.
            if (activity.pageNum == 1 && !TextUtils.isEmpty(activity.containerType)) {
                int containerType = Integer.parseInt(activity.containerType);
                // the notification id is offset by the container type
                GlobalMessageCenterNotificationUtils.removeNotify(JdSdk.getInstance().getApplicationContext(), containerType + 65623);
            }
        } else if (activity.messageList != null && activity.messageList.size() <= 0) {
            // On this path loadedCount keeps its previous value.
            activity.post(new ShowEmptyRunnable(this));
        } else if (infos.size() == 0) {
            activity.loadedCount = 0;//已经没有数据，清0
        }
        activity.loading = false;
    }

    @Override
    public void onError(HttpError httpError) {
        activity.post(new ShowErrorRunnable(this));
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams settingParams) {

    }
}
