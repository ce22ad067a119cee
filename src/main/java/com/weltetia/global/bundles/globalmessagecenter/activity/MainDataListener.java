package com.weltetia.global.bundles.globalmessagecenter.activity;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.global.bundles.globalmessagecenter.model.MessageItem;
import com.weltetia.global.bundles.globalmessagecenter.model.SecondLevelMessage;
import com.weltetia.global.bundles.globalmessagecenter.model.ViewState;
import com.weltetia.global.bundles.globalmessagecenter.model.item.BoxMessageItem;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageConverter;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageMtaUtils;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the home's box reply (badges) or message reply (rows) to the UI thread. Only a failed
 * message request shows the error view.
 */
final class MainDataListener implements HttpGroup.OnCommonListener {
    final MessageCenterMainActivity activity;
    final boolean boxes;

    MainDataListener(MessageCenterMainActivity activity, boolean boxes) {
        this.activity = activity;
        this.boxes = boxes;
    }

    @Override
    public void onEnd(HttpResponse response) {
        JDJSONObject object = response.getFastJsonObject();
        if (boxes) {
            List<MessageItem> categories = MessageItem.parseList(object.getJSONArray("data"));
            activity.post(() -> {
                for (MessageItem category : categories) {
                    if (category.accountType >= 1 && category.accountType <= 3) {
                        activity.setUnread(category.accountType, category.bubblesCount);
                    }
                }
                for (int type = 1; type <= 4; type++) {
                    MessageMtaUtils.messageBoxExpo(activity, type, activity.unread[type] > 0 ? 1 : 0);
                }
            });
        } else {
            List<BoxMessageItem> messages = new ArrayList<>();
            for (SecondLevelMessage message : SecondLevelMessage.parseMessages(object.getJSONArray("secondLevelList"))) {
                messages.add(MessageConverter.toBoxMessageItem(message));
            }
            activity.post(() -> activity.showMessages(messages));
        }
    }

    @Override
    public void onError(HttpError error) {
        if (!boxes) {
            activity.post(() -> activity.state.setValue(new ViewState(MessageBoxTypeMap.STATE_FAIL)));
        }
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams params) {
    }
}
