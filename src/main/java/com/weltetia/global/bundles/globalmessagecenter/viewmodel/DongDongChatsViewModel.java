package com.weltetia.global.bundles.globalmessagecenter.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.weltetia.common.BaseActivity;
import com.weltetia.global.bundles.globalmessagecenter.R;
import com.weltetia.global.bundles.globalmessagecenter.model.dd.DongDongListResult;
import com.weltetia.global.bundles.globalmessagecenter.model.item.ChatItem;
import com.weltetia.global.bundles.globalmessagecenter.util.DongDongMessageManager;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageConverter;
import com.weltetia.jdsdk.JdSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Chat sessions of the DongDong SDK as a newest-first ChatItem list.
 */
public class DongDongChatsViewModel extends ViewModel implements DongDongMessageManager.MessageListener {
    public final MutableLiveData<List<ChatItem>> chats = new MutableLiveData<>();
    private boolean listening;

    public void registerMsgReceiver(BaseActivity activity) {
        // A pull to refresh calls this again: the listener is added once.
        if (!listening) {
            listening = true;
            DongDongMessageManager.addListener(this);
        }
        DongDongMessageManager.registerReceiver();
        DongDongMessageManager.openDongDongSessions(activity);
    }

    @Override
    public void onMessagesUpdated(List<DongDongListResult.MessageItem> messageItems) {
        List<ChatItem> list = new ArrayList<>();
        if (messageItems != null) {
            for (DongDongListResult.MessageItem item : messageItems) {
                ChatItem chat = MessageConverter.toChatItem(item);
                // An empty name shows the default one.
                if (TextUtils.isEmpty(chat.getTag())) {
                    chat.setTag(JdSdk.getInstance().getApplicationContext().getString(R.string.message_first_box_dd_title_default));
                }
                list.add(chat);
            }
        }
        Collections.sort(list);
        chats.postValue(list);
    }

    @Override
    protected void onCleared() {
        // The manager's receiver stays: the home screen below may still listen to it.
        DongDongMessageManager.removeListener(this);
        listening = false;
    }
}
