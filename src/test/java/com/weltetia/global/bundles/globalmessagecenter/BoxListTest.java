package com.weltetia.global.bundles.globalmessagecenter;

import static com.weltetia.global.bundles.globalmessagecenter.activity.HomeScreenRun.drag;
import static com.weltetia.global.bundles.globalmessagecenter.activity.HomeScreenRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.weltetia.common.BaseActivity;
import com.weltetia.global.bundles.globalmessagecenter.activity.MessageCenterShowActivity;
import com.weltetia.global.bundles.globalmessagecenter.model.MessageDetail;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageCenterLauncher;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageMtaUtils;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageNavigator;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.stubs.StandIns;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * A box's message list (J5-J9), opened through MessageCenterLauncher (J17), and its tracking (J19).
 */
@RunWith(RobolectricTestRunner.class)
public class BoxListTest {
    private static final File SEED = new File(BoxListTest.class.getResource("/box-seed.json").getFile());
    private StandIns standIns;

    @After
    public void tearDown() {
        if (standIns != null) {
            standIns.stop();
        }
        JDMtaUtils.EVENTS.clear();
    }

    /** Opens a box as the home does, through the launcher, and waits for its first page. */
    private static MessageCenterShowActivity open(int type) {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        MessageCenterLauncher.openMessageCenter(host, type);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageCenterShowActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(String.valueOf(type), intent.getStringExtra("containerType"));
        MessageCenterShowActivity box = Robolectric.buildActivity(MessageCenterShowActivity.class, intent).setup().get();
        until(() -> count(box) > 0 || shown(box, R.id.noDataLayout) || shown(box, R.id.lin_message_no_wifi));
        return box;
    }

    private static boolean shown(MessageCenterShowActivity box, int id) {
        return box.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static ListView list(MessageCenterShowActivity box) {
        return ((PullToRefreshListView) box.findViewById(R.id.lv_message_list)).getRefreshableView();
    }

    private static int count(MessageCenterShowActivity box) {
        ListView list = list(box);
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static void layout(View view) {
        view.measure(MeasureSpec.makeMeasureSpec(view.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(view.getHeight(), MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /** The row at position, scrolled to the top of the list. */
    private static View row(MessageCenterShowActivity box, int position) {
        ListView list = list(box);
        int at = position + list.getHeaderViewsCount();
        list.setSelection(at);
        layout(list);
        return list.getChildAt(at - list.getFirstVisiblePosition());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String describe(View row) {
        return text(row, R.id.tvTitle) + " | " + text(row, R.id.tvTime) + " | " + text(row, R.id.tvContent);
    }

    /** Scrolls to the last row and lets the list come to rest, as a fling would. */
    private static void scrollToEnd(MessageCenterShowActivity box) {
        ListView list = list(box);
        list.setSelection(list.getCount() - list.getFooterViewsCount() - 1);
        layout(list);
        for (int state : new int[] {AbsListView.OnScrollListener.SCROLL_STATE_FLING, AbsListView.OnScrollListener.SCROLL_STATE_IDLE}) {
            ReflectionHelpers.callInstanceMethod(AbsListView.class, list, "reportScrollStateChange",
                    ClassParameter.from(int.class, state));
        }
    }

    /** A finger pulls the list down from its top and lets go. */
    private static void pull(MessageCenterShowActivity box) {
        row(box, 0);
        drag(box.findViewById(R.id.lv_message_list));
    }

    /** Waits long enough for a request to a dead server to fail, had one been sent. */
    private static void settle() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static JDMtaUtils.Event lastEvent(String eventId) {
        JDMtaUtils.Event last = null;
        for (JDMtaUtils.Event event : JDMtaUtils.EVENTS) {
            if (eventId.equals(event.eventId)) {
                last = event;
            }
        }
        return last;
    }

    @Test
    public void eachBoxShowsItsTitleAndEmptyText() throws Exception {
        standIns = StandIns.start("{}");
        String[][] boxes = {{"Orders", "No order messages yet"}, {"Promotions", "No promotion messages yet"},
                {"Activities", "No activity messages yet"}};
        for (int type = 1; type <= 3; type++) {
            MessageCenterShowActivity box = open(type);
            assertEquals(boxes[type - 1][0], text(box.getWindow().getDecorView(), com.weltetia.common.R.id.titleText));
            assertTrue(shown(box, R.id.noDataLayout));
            assertEquals(View.GONE, box.findViewById(R.id.lv_message_list).getVisibility());
            assertEquals(boxes[type - 1][1], text(box.getWindow().getDecorView(), R.id.tvNoMessage));
        }
    }

    @Test
    public void rowsShowInTheirTemplatesAndPageOneClearsTheNotification() throws Exception {
        standIns = StandIns.start(SEED);
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        notifications.notify(2 + 65623, new Notification.Builder(RuntimeEnvironment.getApplication(), "push").build());
        assertNotNull(shadowOf(notifications).getNotification(2 + 65623));
        MessageCenterShowActivity box = open(2);
        assertEquals(5, count(box));
        assertNull(shadowOf(notifications).getNotification(2 + 65623));

        // pure text: numbers highlighted
        View pure = row(box, 0);
        assertEquals("Flash sale | Just now | Save 30 on 2 items", describe(pure));
        Spanned content = (Spanned) ((TextView) pure.findViewById(R.id.tvContent)).getText();
        assertEquals(2, content.getSpans(0, content.length(), ForegroundColorSpan.class).length);
        // large picture: expired overlay
        View large = row(box, 1);
        assertEquals("Summer deals | 1 minute ago | Ended.", describe(large));
        assertEquals(View.VISIBLE, large.findViewById(R.id.expiredLayout).getVisibility());
        // coupon: the "new" icon
        View coupon = row(box, 2);
        assertEquals("New coupon | 2 minutes ago | 10 off", describe(coupon));
        assertEquals(R.drawable.coupon_new,
                shadowOf(((ImageView) coupon.findViewById(R.id.sdIcon)).getDrawable()).getCreatedFromResId());
        // Q&A: the answer icon
        View qa = row(box, 3);
        assertEquals("Your question was answered | 3 minutes ago | Yes, it fits.", describe(qa));
        View answer = qa.findViewById(R.id.sdAnswerType);
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals(R.drawable.my_message_list_qa_icon_aswer, shadowOf(answer.getBackground()).getCreatedFromResId());
        // small text: expired mark, an old date in full
        View small = row(box, 4);
        String old = new SimpleDateFormat("dd/MM/yyyy 'at' HH:mm").format(new Date(1700000000000L));
        assertEquals("Old deal | " + old + " | Gone.", describe(small));
        assertEquals(View.VISIBLE, small.findViewById(R.id.iv_expired).getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsAfterTheLastRowUntilAShortPageAndPullReloads() throws Exception {
        String seed = pagingSeed(17);
        standIns = StandIns.start(seed);
        MessageCenterShowActivity box = open(3);
        assertEquals(15, count(box));
        // With one row gone, page 2 still starts after the last row shown (a15), not 15 rows in.
        row(box, 0).findViewById(R.id.deleteLayout).performClick();
        until(() -> count(box) == 14);
        scrollToEnd(box);
        until(() -> count(box) == 16);
        assertEquals("a16", text(row(box, 14), R.id.tvTitle));

        // Page 2 was short: at the end again, nothing is asked (a request would fail: error view).
        standIns.stop();
        scrollToEnd(box);
        settle();
        assertEquals(View.GONE, box.findViewById(R.id.lin_message_no_wifi).getVisibility());
        assertEquals(16, count(box));

        // A pull reloads page 1 in place.
        standIns = StandIns.start(seed);
        pull(box);
        until(() -> count(box) == 15);
        assertEquals("a01", text(row(box, 0), R.id.tvTitle));
    }

    private static String pagingSeed(int messages) {
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= messages; i++) {
            list.append(i > 1 ? "," : "").append(String.format("{\"msgId\":\"a%02d\",\"accountType\":3,\"templateType\":1,"
                    + "\"minutesAgo\":%d,\"title\":\"a%02d\",\"content\":\"c\",\"extraAttribute\":{}}", i, i, i));
        }
        return "{\"messages\":[" + list + "]}";
    }

    @Test
    public void tapTracksThenOpensTheDestination() throws Exception {
        standIns = StandIns.start(SEED);
        MessageCenterShowActivity promotions = open(2);
        row(promotions, 0).findViewById(R.id.contentLayout).performClick();
        assertEquals("https://www.example.com/flash", nextStarted().getStringExtra("url"));
        JSONObject click = JSON.parseObject(lastEvent(MessageMtaUtils.MyMessage_MessageCard).param);
        assertEquals("4", click.getString("boxtype"));
        assertEquals("https://www.example.com/flash", click.getString("pro_url"));
        // expired: nothing, not even tracking
        JDMtaUtils.Event tracked = lastEvent(MessageMtaUtils.MyMessage_MessageCard);
        row(promotions, 1).findViewById(R.id.contentLayout).performClick();
        assertNull(nextStarted());
        assertSame(tracked, lastEvent(MessageMtaUtils.MyMessage_MessageCard));
        row(promotions, 2).findViewById(R.id.contentLayout).performClick();
        Intent coupons = nextStarted();
        assertEquals("com.weltetia.deeplink.COUPON_CENTER", coupons.getAction());
        assertEquals("https://www.example.com/coupons", coupons.getStringExtra("url"));

        MessageCenterShowActivity orders = open(1);
        row(orders, 0).findViewById(R.id.contentLayout).performClick();
        Intent order = nextStarted();
        assertEquals("com.weltetia.deeplink.ORDER_DETAIL", order.getAction());
        assertEquals("O1", order.getStringExtra("orderId"));
        assertEquals("O1", JSON.parseObject(lastEvent(MessageMtaUtils.MyMessage_MessageCard).param).getString("sale_ord_id"));
        row(orders, 1).findViewById(R.id.contentLayout).performClick();
        Intent evaluate = nextStarted();
        assertEquals("com.weltetia.deeplink.EVALUATE", evaluate.getAction());
        assertEquals("O2", evaluate.getStringExtra("orderId"));
        // an order row without an order id
        row(orders, 2).findViewById(R.id.contentLayout).performClick();
        assertNull(nextStarted());
        assertEquals("Page not found", ShadowToast.getTextOfLatestToast());
        // the same without a context
        int toasts = ShadowToast.shownToastCount();
        MessageNavigator.navigateToMessage(null, 8, new MessageDetail(), "m9");
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void deleteBySwipeAndByPopupUntilEmpty() throws Exception {
        standIns = StandIns.start(SEED);
        MessageCenterShowActivity box = open(1);
        row(box, 0).findViewById(R.id.deleteLayout).performClick();
        until(() -> count(box) == 2);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals("Rate it", text(row(box, 0), R.id.tvTitle));

        row(box, 0).findViewById(R.id.contentLayout).performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tvDelete).performClick();
        until(() -> count(box) == 1);
        // an empty title in the orders box reads "Order update"
        assertEquals("Order update", text(row(box, 0), R.id.tvTitle));

        // Removing the last row shows the empty view; the server holds none either.
        row(box, 0).findViewById(R.id.deleteLayout).performClick();
        until(() -> shown(box, R.id.noDataLayout));
        assertEquals(0, count(box));
        assertTrue(shown(open(1), R.id.noDataLayout));
    }

    @Test
    public void networkErrorShowsErrorViewWhoseReloadReloadsThenShopGoesHome() throws Exception {
        StandIns.start("{}").stop();
        MessageCenterShowActivity box = open(1);
        assertTrue(shown(box, R.id.lin_message_no_wifi));
        assertEquals(View.GONE, box.findViewById(R.id.lv_message_list).getVisibility());
        assertEquals("Network connection failed", text(box.getWindow().getDecorView(), com.weltetia.common.R.id.jd_tip_tv1));

        standIns = StandIns.start("{}");
        box.findViewById(com.weltetia.common.R.id.jd_tip_button).performClick();
        until(() -> shown(box, R.id.noDataLayout));
        assertEquals(View.GONE, box.findViewById(R.id.lin_message_no_wifi).getVisibility());
        // the empty view's shop button
        box.findViewById(R.id.tvShop).performClick();
        assertEquals("com.weltetia.deeplink.MAIN_FRAME", nextStarted().getAction());
    }

    @Test
    public void trackingReportsTheMappedBoxType() throws Exception {
        String[] expected = {"0", "2", "4", "3", "1", "0"};
        for (int type = 0; type < expected.length; type++) {
            assertEquals(expected[type], MessageMtaUtils.getBoxType(type));
        }
        standIns = StandIns.start(SEED);
        open(1);
        JDMtaUtils.Event expo = lastEvent(MessageMtaUtils.MyMessage_MessageCardExpo);
        assertEquals("2", JSON.parseObject(expo.param).getString("boxtype"));
        assertEquals("2", JSON.parseObject(expo.pageParam).getString("pagetype"));
        assertEquals(MessageMtaUtils.THA_MessageCenter_InnerBox, expo.pageId);
    }
}
