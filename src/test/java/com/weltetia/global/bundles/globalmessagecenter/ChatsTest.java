package com.weltetia.global.bundles.globalmessagecenter;

import static com.weltetia.global.bundles.globalmessagecenter.activity.HomeScreenRun.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.imhelper.DeeplinkDongDongHelper;
import com.weltetia.global.bundles.globalmessagecenter.activity.MessageCenterChatsActivity;
import com.weltetia.global.bundles.globalmessagecenter.model.dd.DongDongListResult;
import com.weltetia.global.bundles.globalmessagecenter.util.DongDongMessageManager;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageApi;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.stubs.StandIns;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The chats screen (J10-J13) and the DongDong session hub (J18) against the IM stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatsTest {
    private static final File SEED = new File(ChatsTest.class.getResource("/chats-seed.json").getFile());
    private StandIns standIns;
    private ActivityController<MessageCenterChatsActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        standIns.stop();
        JDMtaUtils.EVENTS.clear();
    }

    private Activity open(StandIns started) {
        standIns = started;
        controller = Robolectric.buildActivity(MessageCenterChatsActivity.class).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the screen out and returns the session rows shown. */
    private static List<View> rows(Activity activity) {
        idle();
        View root = activity.getWindow().getDecorView();
        root.measure(MeasureSpec.makeMeasureSpec(root.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(root.getHeight(), MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.chatsListView)).getRefreshableView();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tvTitle) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsSessionsNewestFirstAndRefreshes() throws Exception {
        Activity activity = open(StandIns.start(SEED));
        assertEquals("Chats", text(activity.getWindow().getDecorView(), R.id.tvSecondTitle));
        List<View> rows = rows(activity);
        assertEquals(3, rows.size());
        View first = rows.get(0);
        assertEquals("Sunrise Home Store", text(first, R.id.tvTitle));
        assertEquals("3 minutes ago", text(first, R.id.tvTime));
        assertEquals("Your parcel ships today.", text(first, R.id.tvContent));
        assertEquals(View.VISIBLE, first.findViewById(R.id.unReadNumView).getVisibility());
        assertEquals("2", text(first, R.id.tvUnReadNum));
        assertEquals("Gadget Corner", text(rows.get(1), R.id.tvTitle));
        // An empty name shows the default one; no unread, no badge.
        assertEquals("Customer service", text(rows.get(2), R.id.tvTitle));
        assertEquals(View.GONE, rows.get(2).findViewById(R.id.unReadNumView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.noMessageLayout).getVisibility());

        // A pull to refresh asks the IM SDK again.
        DeeplinkDongDongHelper.getInstance().seed(Collections.singletonList(JSON.parseObject(
                "{\"venderId\":\"v4\",\"name\":\"New Shop\",\"content\":\"Hello\",\"timestamp\":"
                        + System.currentTimeMillis() + "}")), 0);
        drag(activity.findViewById(R.id.chatsListView));
        rows = rows(activity);
        assertEquals(1, rows.size());
        assertEquals("New Shop", text(rows.get(0), R.id.tvTitle));
        assertEquals("Just now", text(rows.get(0), R.id.tvTime));
    }

    @Test
    public void emptyStoreShowsEmptyView() throws Exception {
        Activity activity = open(StandIns.start("{}"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noMessageLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.chatsListView).getVisibility());
        assertEquals("No chats yet", text(activity.getWindow().getDecorView(), R.id.tvNoMessage));
    }

    @Test
    public void tapOpensVendorChatWithTracking() throws Exception {
        Activity activity = open(StandIns.start(SEED));
        rows(activity).get(1).findViewById(R.id.contentLayout).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.weltetia.deeplink.DONGDONG_CHAT", chat.getAction());
        assertEquals("v3", chat.getStringExtra("venderId"));
        JDMtaUtils.Event click = JDMtaUtils.EVENTS.get(JDMtaUtils.EVENTS.size() - 1);
        assertEquals("MyMessage_MessageCard", click.eventId);
        assertEquals("v3", JSON.parseObject(click.param).getString("shopid"));
    }

    @Test
    public void deleteBySwipeAndByPopup() throws Exception {
        Activity activity = open(StandIns.start(SEED));
        rows(activity).get(0).findViewById(R.id.deleteLayout).performClick();
        List<View> rows = rows(activity);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows.size());
        assertEquals("Gadget Corner", text(rows.get(0), R.id.tvTitle));

        ShadowToast.reset();
        rows.get(0).findViewById(R.id.contentLayout).performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tvDelete).performClick();
        rows = rows(activity);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows.size());
        assertEquals("Customer service", text(rows.get(0), R.id.tvTitle));

        // After the last one, the empty view.
        rows.get(0).findViewById(R.id.deleteLayout).performClick();
        rows(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noMessageLayout).getVisibility());
    }

    @Test
    public void markAllReadClearsBadgesThenToastsWhenNone() throws Exception {
        Activity activity = open(StandIns.start(SEED));
        View clean = activity.findViewById(R.id.tvClean);
        assertEquals(View.VISIBLE, clean.getVisibility());
        clean.performClick();
        for (View row : rows(activity)) {
            assertEquals(View.GONE, row.findViewById(R.id.unReadNumView).getVisibility());
        }
        assertNull(ShadowToast.getTextOfLatestToast());

        clean.performClick();
        idle();
        assertEquals("No unread messages", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void managerMergesBroadcastsForEveryListener() throws Exception {
        standIns = StandIns.start(SEED);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        List<String> seenA = new ArrayList<>();
        List<String> seenB = new ArrayList<>();
        DongDongMessageManager.MessageListener a = items -> seenA.add(summary(items));
        DongDongMessageManager.MessageListener b = items -> seenB.add(summary(items));
        DongDongMessageManager.addListener(a);
        DongDongMessageManager.addListener(b);
        DongDongMessageManager.registerReceiver();
        try {
            // local list from the IM SDK
            DongDongMessageManager.openDongDongSessions(activity);
            idle();
            // server update: a newer line for v1 without a name (kept from the cache) and a new vendor
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("event-from-bundle-icssdk").putExtra("result",
                    "{\"source\":\"list_from_server\",\"code\":9,\"msgList\":[{\"venderId\":\"v1\",\"content\":\"New reply\",\"timestamp\":"
                            + System.currentTimeMillis() + "},{\"venderId\":\"v9\",\"name\":\"Nine\",\"content\":\"Hi\"}]}"));
            idle();
            // deletion
            MessageApi.removeSession(activity, "v2");
            idle();
        } finally {
            DongDongMessageManager.removeListener(a);
            DongDongMessageManager.removeListener(b);
            DongDongMessageManager.unregisterReceiver();
        }
        assertEquals(3, seenA.size());
        assertEquals(seenA, seenB);
        assertEquals("v1 Sunrise Home Store: Your parcel ships today.\nAnything else?, v2 : Thanks for contacting us., "
                + "v3 Gadget Corner: The charger fits both models.", seenA.get(0));
        assertEquals("v1 Sunrise Home Store: New reply, v3 Gadget Corner: The charger fits both models., v9 Nine: Hi",
                seenA.get(2));
    }

    private static String summary(List<DongDongListResult.MessageItem> items) {
        List<String> parts = new ArrayList<>();
        for (DongDongListResult.MessageItem item : items) {
            parts.add(item.venderId + " " + item.name + ": " + item.content);
        }
        return String.join(", ", parts);
    }
}
