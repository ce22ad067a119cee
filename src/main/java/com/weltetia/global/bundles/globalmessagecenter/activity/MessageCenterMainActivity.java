package com.weltetia.global.bundles.globalmessagecenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;
import com.weltetia.global.bundles.globalmessagecenter.R;
import com.weltetia.global.bundles.globalmessagecenter.adapter.FirstLevelAdapter;
import com.weltetia.global.bundles.globalmessagecenter.model.ViewState;
import com.weltetia.global.bundles.globalmessagecenter.model.dd.DongDongListResult;
import com.weltetia.global.bundles.globalmessagecenter.model.item.BoxMessageItem;
import com.weltetia.global.bundles.globalmessagecenter.model.item.ChatItem;
import com.weltetia.global.bundles.globalmessagecenter.model.item.MessageItem;
import com.weltetia.global.bundles.globalmessagecenter.util.DongDongMessageManager;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageApi;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageCenterLauncher;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageConverter;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageMtaUtils;
import com.weltetia.global.bundles.globalmessagecenter.widget.MessageUnReadUnmView;
import com.weltetia.global.bundles.globalmessagecenter.widget.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 消息中心首页: the four box entries with their unread counts, then every box's messages and the
 * chat sessions, newest first.
 */
public class MessageCenterMainActivity extends BaseActivity implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener<RecyclerView>, DongDongMessageManager.MessageListener {
    // Box entries by box type 1..4: icon, name, badge.
    private static final int[][] BOXES = {
            {R.id.ivOrders, R.id.tvOrders, R.id.orderUnReadView},
            {R.id.ivPromotions, R.id.tvPromotions, R.id.promotionUnReadView},
            {R.id.ivActivities, R.id.tvActivities, R.id.activityUnReadView},
            {R.id.ivChats, R.id.tvChats, R.id.chatUnReadView}};

    boolean loading;
    PullToRefreshRecyclerView refreshLayout;
    List<MessageItem> items = new ArrayList<>();
    final MutableLiveData<ViewState> state = new MutableLiveData<>();
    // Unread count by box type.
    final int[] unread = new int[5];
    List<BoxMessageItem> boxMessages = new ArrayList<>();
    private final List<ChatItem> chats = new ArrayList<>();
    private final MainStateObserver observer = new MainStateObserver(this);
    private FirstLevelAdapter adapter;
    private View noMessageLayout;
    private View noWifiLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_center_main_activity);
        setPageId(MessageMtaUtils.THA_MessageCenter_Home);
        setTitleBack(findViewById(R.id.ivBack));
        findViewById(R.id.ivSetting).setOnClickListener(this);
        findViewById(R.id.tvShop).setOnClickListener(this);
        for (int type = 1; type <= 4; type++) {
            for (int i = 0; i < 2; i++) {
                View entry = findViewById(BOXES[type - 1][i]);
                entry.setTag(type);
                entry.setOnClickListener(this);
            }
        }
        noMessageLayout = findViewById(R.id.noMessageLayout);
        noWifiLayout = findViewById(R.id.lin_message_no_wifi);
        findViewById(com.weltetia.common.R.id.jd_tip_image).setBackgroundResource(com.weltetia.common.R.drawable.y_03);
        ((TextView) findViewById(com.weltetia.common.R.id.jd_tip_tv1)).setText(R.string.connect_failed);
        Button reloadButton = findViewById(com.weltetia.common.R.id.jd_tip_button);
        reloadButton.setText(R.string.message_reload);
        reloadButton.setOnClickListener(this);

        refreshLayout = findViewById(R.id.refreshRecyclerView);
        refreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = refreshLayout.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FirstLevelAdapter(this, items);
        adapter.setListener(new MainItemListener(this));
        recyclerView.setAdapter(adapter);

        state.observeForever(observer);
        DongDongMessageManager.addListener(this);
        DongDongMessageManager.registerReceiver();
        load();
    }

    // Badges, every box's first page and the chat sessions.
    void load() {
        state.setValue(new ViewState(MessageBoxTypeMap.STATE_LOADING));
        MessageApi.fetchMessageCategories(new MainDataListener(this, true));
        MessageApi.fetchSecondLevelMessages(true, null, null, 1, new MainDataListener(this, false));
        DongDongMessageManager.openDongDongSessions(this);
    }

    void setUnread(int type, int count) {
        unread[type] = count;
        ((MessageUnReadUnmView) findViewById(BOXES[type - 1][2])).setUnReadNum(false, count, true);
    }

    void showMessages(List<BoxMessageItem> messages) {
        boxMessages = messages;
        updateList();
        state.setValue(new ViewState(MessageBoxTypeMap.STATE_SUCCESS));
    }

    @Override
    public void onMessagesUpdated(List<DongDongListResult.MessageItem> messageItems) {
        chats.clear();
        int count = 0;
        for (DongDongListResult.MessageItem messageItem : messageItems) {
            chats.add(MessageConverter.toChatItem(messageItem));
            count += messageItem.unReadCount;
        }
        setUnread(4, count);
        updateList();
    }

    // Merges both kinds newest first; once loaded, a change can switch between list and empty view.
    void updateList() {
        items.clear();
        items.addAll(boxMessages);
        items.addAll(chats);
        Collections.sort(items);
        adapter.notifyDataSetChanged();
        if (state.getValue().getType() == MessageBoxTypeMap.STATE_SUCCESS) {
            state.setValue(state.getValue());
        }
    }

    void showListView() {
        show(refreshLayout);
    }

    void showEmptyView() {
        show(noMessageLayout);
    }

    static void showErrorView(MessageCenterMainActivity activity) {
        activity.show(activity.noWifiLayout);
    }

    private void show(View view) {
        refreshLayout.setVisibility(view == refreshLayout ? View.VISIBLE : View.GONE);
        noMessageLayout.setVisibility(view == noMessageLayout ? View.VISIBLE : View.GONE);
        noWifiLayout.setVisibility(view == noWifiLayout ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof Integer) {
            int type = (Integer) v.getTag();
            MessageMtaUtils.messageBoxClick(this, type, unread[type] > 0 ? 1 : 0);
            if (type == 4) {
                startActivityInFrame(new Intent(this, MessageCenterChatsActivity.class));
            } else {
                MessageCenterLauncher.openMessageCenter(this, type);
            }
        } else if (v.getId() == R.id.ivSetting) {
            startActivityInFrame(new Intent(this, MessageSettingActivity.class));
        } else if (v.getId() == R.id.tvShop) {
            DeepLinkCommonHelper.startMainFrameClearAllTask(this);
        } else {
            // the error view's reload button
            load();
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        load();
    }

    @Override
    protected void onDestroy() {
        state.removeObserver(observer);
        DongDongMessageManager.removeListener(this);
        DongDongMessageManager.unregisterReceiver();
        super.onDestroy();
    }
}
