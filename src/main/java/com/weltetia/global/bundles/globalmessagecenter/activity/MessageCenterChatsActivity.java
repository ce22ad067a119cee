package com.weltetia.global.bundles.globalmessagecenter.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.weltetia.common.BaseActivity;
import com.weltetia.global.bundles.globalmessagecenter.R;
import com.weltetia.global.bundles.globalmessagecenter.adapter.ChatListAdapter;
import com.weltetia.global.bundles.globalmessagecenter.model.item.ChatItem;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageApi;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageMtaUtils;
import com.weltetia.global.bundles.globalmessagecenter.viewmodel.DongDongChatsViewModel;
import com.weltetia.jdsdk.JdSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天会话列表
 */
public class MessageCenterChatsActivity extends BaseActivity {
    List<ChatItem> chatList = new ArrayList<>();
    ChatListAdapter adapter;
    PullToRefreshListView refreshListView;
    /**
     * Unread count from UnreadCountReceiver; mark-all-read needs it above 0.
     */
    int unreadCount;
    private View noMessageLayout;
    // BaseActivity has no ViewModelStoreOwner, so the store lives here.
    private final ViewModelStore store = new ViewModelStore();
    private DongDongChatsViewModel viewModel;
    private ChatsObserver observer;
    private BroadcastReceiver deleteReceiver;
    private BroadcastReceiver unreadReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_center_chats_activity);
        ((TextView) findViewById(R.id.tvSecondTitle)).setText(R.string.message_chats);
        setTitleBack(findViewById(R.id.ivBack));
        // The settings icon belongs to the home screen.
        findViewById(R.id.ivSetting).setVisibility(View.GONE);
        ChatsClickListener clickListener = new ChatsClickListener(this);
        View clean = findViewById(R.id.tvClean);
        clean.setVisibility(View.VISIBLE);
        clean.setOnClickListener(clickListener);
        findViewById(R.id.tvShop).setOnClickListener(clickListener);
        ((TextView) findViewById(R.id.tvNoMessage)).setText(R.string.message_center_chat_no_data);
        noMessageLayout = findViewById(R.id.noMessageLayout);

        refreshListView = findViewById(R.id.chatsListView);
        adapter = new ChatListAdapter(this);
        adapter.setListener(new ChatsItemListener(this));
        refreshListView.setAdapter(adapter);
        viewModel = new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory()).get(DongDongChatsViewModel.class);
        refreshListView.setOnRefreshListener(new ChatsRefreshListener(this, viewModel));

        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(JdSdk.getInstance().getApplicationContext());
        deleteReceiver = new DeleteSessionReceiver(this);
        unreadReceiver = new UnreadCountReceiver(this);
        manager.registerReceiver(deleteReceiver, new IntentFilter("event-from-bundle-icssdk"));
        manager.registerReceiver(unreadReceiver, new IntentFilter("event-from-bundle-icssdk"));

        observer = new ChatsObserver(this);
        viewModel.chats.observeForever(observer);
        viewModel.registerMsgReceiver(this);
    }

    /**
     * true: chats exist, show the list; false: show the empty view.
     */
    void setListVisible(boolean hasChats) {
        refreshListView.setVisibility(hasChats ? View.VISIBLE : View.GONE);
        noMessageLayout.setVisibility(hasChats ? View.GONE : View.VISIBLE);
    }

    static void deleteChat(MessageCenterChatsActivity activity, ChatItem chat) {
        MessageMtaUtils.messageDeleteClick(activity, 4, 2);
        MessageApi.removeSession(activity, chat.getVenderId());
    }

    /**
     * The IM SDK removed the session: drop its row and show the toast.
     */
    static void deleteSession(MessageCenterChatsActivity activity, String venderId) {
        if (activity.chatList != null) {
            // ChatItem equality is by venderId.
            activity.chatList.remove(new ChatItem(venderId, 0));
            activity.adapter.notifyDataSetChanged();
            if (activity.chatList.isEmpty()) {
                activity.setListVisible(false);
            }
        }
        activity.post(new DeleteSuccessToastRunnable(activity));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(JdSdk.getInstance().getApplicationContext());
        manager.unregisterReceiver(deleteReceiver);
        manager.unregisterReceiver(unreadReceiver);
        viewModel.chats.removeObserver(observer);
        store.clear();
        super.onDestroy();
    }
}
