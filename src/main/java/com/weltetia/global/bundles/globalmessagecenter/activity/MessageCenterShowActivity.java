/*
 * Shows one message box as a paged pull-to-refresh list; the containerType intent extra selects
 * order, promotions or activity. onCreate sets up the title, the empty view and the no-network
 * view, then starts the first page load. loadMessages fetches a page by containerType,
 * lastMessageId and pageNum and hands the result to MessageShowListener. Pulling down resets
 * paging to page 1, and stopping a scroll at the bottom asks for the next page. Helper listeners
 * and runnables in this package read and write the activity's package-private list, paging fields
 * and adapter directly, and showViewState switches between the list, empty and error views.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jd.framework.json.JDJSONObject;
import com.weltetia.common.BaseActivity;
import com.weltetia.global.bundles.globalmessagecenter.R;
import com.weltetia.global.bundles.globalmessagecenter.adapter.MessageAdapter;
import com.weltetia.global.bundles.globalmessagecenter.model.SecondLevelMessage;
import com.weltetia.global.bundles.globalmessagecenter.model.MessageMtaBean;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageApi;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageMtaUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 消息二级页面
 */
public class MessageCenterShowActivity extends BaseActivity {
    PullToRefreshListView listView;
    MessageAdapter adapter;
    public String containerType;
    /**
     * Set to this activity in onCreate. Helper listeners use it as the context for navigation,
     * tracking and deep links.
     */
    BaseActivity activity;
    LinearLayout noWifiLayout;
    ConstraintLayout noDataLayout;
    /**
     * The same list instance is handed to the adapter, so edits made here or by RemoveItemRunnable
     * appear once notifyDataSetChanged is called.
     */
    ArrayList<SecondLevelMessage> messageList = new ArrayList<>();
    /**
     * Cursor sent with each page request. It starts null, onResume's refresh clears it to null,
     * and pull-to-refresh sets it to the empty string.
     */
    String lastMessageId;

    /**
     * Threshold for asking for more pages: the scroll listener requests the next page only when
     * loadedCount is at least this value. With 15, a loadedCount of 14 stops paging.
     */
    private int pageSize = 15;
    /**
     * One-based page number. The scroll listener increments it, and it is reset to 1 by
     * pull-to-refresh and by a refreshing resume.
     */
    int pageNum = 1;
    int loadedCount = 0;
    /**
     * Guards against duplicate next-page requests. The scroll listener sets it to true and will
     * not request again while it stays true.
     */
    boolean loading = false;
    private boolean needRefresh = false;
    private Button reloadButton;

    Runnable refreshRunnable = new ShowActivityRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The self-reference is stored before any helper is built, because ClearTaskClickListener
        // and MessageItemListener read it.
        activity = this;
        setContentView(R.layout.message_center_show);
        getWindow().setBackgroundDrawable(null);
        // containerType must be present: a switch on a null String throws NullPointerException in
        // the statements below.
        containerType = this.getIntent().getStringExtra("containerType");

        setPageId(MessageMtaUtils.THA_MessageCenter_InnerBox);
        RelativeLayout header = findViewById(R.id.common_title);
        header.setVisibility(View.VISIBLE);
        TextView headerTV = findViewById(com.weltetia.common.R.id.titleText);
        String title = "";
        // An unknown type leaves the title empty. The empty-state text below falls back to the
        // generic message instead.
        switch (containerType) {
            case "1":
                title = activity.getString(R.string.message_order);
                break;
            case "2":
                title = activity.getString(R.string.message_promotions);
                break;
            case "3":
                title = activity.getString(R.string.message_activity);
                break;
            default:
                break;
        }
        headerTV.setText(title);

        ImageView headerBack = findViewById(com.weltetia.common.R.id.title_back);
        setTitleBack(headerBack);

        noDataLayout = findViewById(R.id.noDataLayout);
        TextView noData = findViewById(R.id.tvNoMessage);
        TextView shopNow = findViewById(R.id.tvShop);
        switch (containerType) {
            case "1":
                noData.setText(R.string.message_center_order_no_data);
                break;
            case "2":
                noData.setText(R.string.message_center_chat_no_promotions);
                break;
            case "3":
                noData.setText(R.string.message_center_activity_no_data);
                break;
            default:
                noData.setText(R.string.message_center_main_no_data);
                break;
        }
        shopNow.setOnClickListener(new ClearTaskClickListener(this));

        noWifiLayout = findViewById(R.id.lin_message_no_wifi);
        ImageView jd_tip_image = findViewById(com.weltetia.common.R.id.jd_tip_image);
        jd_tip_image.setBackgroundResource(com.weltetia.common.R.drawable.y_03);
        reloadButton = findViewById(com.weltetia.common.R.id.jd_tip_button);
        reloadButton.setText(R.string.message_reload);
        TextView jd_tip_tv1 = findViewById(com.weltetia.common.R.id.jd_tip_tv1);
        jd_tip_tv1.setText(R.string.connect_failed);

        listView = findViewById(R.id.lv_message_list);
        // Pulling is disabled while the adapter is attached and the first page is requested. It is
        // then enabled for pulling from the top only.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        adapter = new MessageAdapter(this, messageList, this.containerType);

        listView.setAdapter(adapter);
        // The first load uses pageNum 1 and a null lastMessageId.
        loadMessages();
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new PullRefreshListener(this));
        // Item taps, long presses and deletes go to MessageItemListener, which looks rows up in
        // messageList by position.
        adapter.setListener(new MessageItemListener(this));
        listView.setOnScrollListener(new LoadMoreScrollListener());
    }

    /**
     * 重新自定义pageparam
     */
    public String getPageParam() {
        // The pagetype is derived from containerType parsed as an int. For example, "2" parses to
        // 2, while a missing or non-numeric type makes Integer.parseInt throw.
        MessageMtaBean mta = new MessageMtaBean();
        mta.setPagetype(MessageMtaUtils.getBoxType(Integer.parseInt(this.containerType)));
        return JDJSONObject.toJSONString(mta);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When flagged, it empties the shown rows, resets paging to page 1 with a null cursor, and
        // then runs refreshRunnable directly on this thread.
        if (needRefresh) {
            messageList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            lastMessageId = null;
            pageNum = 1;
            refreshRunnable.run();
        }
        // A new reload listener is attached on every resume, replacing the previous one.
        reloadButton.setOnClickListener(new ReloadClickListener(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The isRegistered check means a stop without an earlier EventBus registration never calls
        // unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 1: show the list, 2: show the empty view, 3: show the network error view
     */
    void showViewState(int state) {
        switch (state) {
            case 1:
                noDataLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                noWifiLayout.setVisibility(View.GONE);
                return;
            case 2:
                noDataLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                noWifiLayout.setVisibility(View.GONE);
                return;
            case 3:
                noDataLayout.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                noWifiLayout.setVisibility(View.VISIBLE);
                break;
            // Any value other than 1, 2 or 3 changes no visibility.
            default:
                break;
        }
    }

    final void loadMessages() {
        // The first argument is fixed to false. The request uses the current containerType, cursor
        // and page number, so callers must set pageNum and lastMessageId before calling.
        MessageApi.fetchSecondLevelMessages(false, containerType, lastMessageId, pageNum, new MessageShowListener(this));
    }

    /**
     * Remembers the latest scroll window and requests the next page when scrolling stops with the
     * last row showing. For example, first 10 plus visible 5 equals total 15; with loadedCount 15
     * and nothing loading, pageNum goes from 1 to 2 and loadMessages runs.
     */
    private final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
        private int visibleItemCount;
        private int firstVisibleItem;
        private int totalItemCount;

        @Override
        public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Only caches the values, since onScroll fires repeatedly during a scroll. The load
            // decision waits for the idle state.
            this.firstVisibleItem = firstVisibleItem;
            this.visibleItemCount = visibleItemCount;
            this.totalItemCount = totalItemCount;
        }

        @Override
        public final void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case SCROLL_STATE_IDLE:
                    if (firstVisibleItem + visibleItemCount == totalItemCount
                        && loadedCount >= pageSize && !loading) {
                        loading = true;
                        pageNum++;
                        loadMessages();
                    }
                    break;
                // Touch scrolling and flinging never trigger a load.
                case SCROLL_STATE_TOUCH_SCROLL:
                    break;
                case SCROLL_STATE_FLING:
                    break;
            }
        }
    }
}
