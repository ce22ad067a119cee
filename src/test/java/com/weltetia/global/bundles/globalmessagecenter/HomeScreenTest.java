/*
 * Drives the message center home activity under Robolectric against a StandIns server started from
 * a seed file or from inline JSON, and checks badge text, row text and order, the empty and error
 * views, the intents the screen launches, and deletion. Each test opens the activity through open,
 * which records the StandIns so tearDown can stop it after the activity is torn down. The
 * HomeScreenRun helpers read rows and badges, and pull, reload and until are used before
 * assertions that depend on a reload finishing. Launched screens are read from the application
 * shadow's queue of started intents, one intent per call to nextStarted.
 */
package com.weltetia.global.bundles.globalmessagecenter;

import static com.weltetia.global.bundles.globalmessagecenter.activity.HomeScreenRun.badges;
import static com.weltetia.global.bundles.globalmessagecenter.activity.HomeScreenRun.pull;
import static com.weltetia.global.bundles.globalmessagecenter.activity.HomeScreenRun.reload;
import static com.weltetia.global.bundles.globalmessagecenter.activity.HomeScreenRun.row;
import static com.weltetia.global.bundles.globalmessagecenter.activity.HomeScreenRun.rows;
import static com.weltetia.global.bundles.globalmessagecenter.activity.HomeScreenRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.weltetia.global.bundles.globalmessagecenter.activity.HomeScreenRun;
import com.weltetia.global.bundles.globalmessagecenter.activity.MessageCenterChatsActivity;
import com.weltetia.global.bundles.globalmessagecenter.activity.MessageCenterMainActivity;
import com.weltetia.global.bundles.globalmessagecenter.activity.MessageCenterShowActivity;
import com.weltetia.global.bundles.globalmessagecenter.activity.MessageSettingActivity;
import com.weltetia.stubs.StandIns;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen (J1-J4) against the stand-ins seeded from home-seed.json.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Resolved from the test classpath when the class loads, so a missing resource fails every
     * test in the class before any of them runs.
     */
    private static final File SEED = new File(HomeScreenTest.class.getResource("/home-seed.json").getFile());
    private StandIns standIns;
    private ActivityController<MessageCenterMainActivity> controller;
    private MessageCenterMainActivity home;

    @After
    public void tearDown() {
        // The controller is set by open, so every test must call open before it ends; the activity
        // is destroyed before its server is stopped.
        controller.pause().stop().destroy();
        // The dead-server test opens with null, and standIns stays null until its reload step
        // assigns one, hence the check.
        if (standIns != null) {
            standIns.stop();
        }
    }

    /**
     * Keeps the given StandIns, which may be null, for tearDown, and sets home as a side effect of
     * the returned assignment.
     */
    private MessageCenterMainActivity open(StandIns started) {
        standIns = started;
        controller = HomeScreenRun.open();
        return home = controller.get();
    }

    private Intent nextStarted() {
        // Each call takes one intent off the queue and returns null once it is empty, which the
        // expired-message check relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsBadgesAndRowsNewestFirstThenEmptyAfterPull() throws Exception {
        open(StandIns.start(SEED));
        // A box with nothing to count shows a dash rather than 0, as Activities does here and
        // every box does after the empty refresh.
        assertEquals("Orders: 1  Promotions: 1  Activities: -  Chats: 2", badges(home));
        // The older row shows an absolute date rather than a relative age, so the expected text is
        // formatted in the test's default locale and time zone from the same instant.
        String old = new SimpleDateFormat("dd/MM/yyyy 'at' HH:mm").format(new Date(1700000000000L));
        assertEquals(Arrays.asList(
                "[Last 7 days] Kettle Store | 1 minute ago | Shipped today",
                "Your order has shipped | 2 minutes ago | Order O1 is on its way.",
                "Customer service | 3 minutes ago | Thanks for contacting us.",
                "Winter sale | 4 minutes ago | Jackets half price.",
                "[Previous messages] Photo contest | " + old + " | The contest has ended."), rows(home));

        // Pull to refresh asks everything again: nothing left gives the empty view.
        standIns.stop();
        // Three boxes carrying only accountType, with no messages or sessions, so the next pull
        // finds nothing to count or list.
        standIns = StandIns.start("{\"boxes\":[{\"accountType\":1},{\"accountType\":2},{\"accountType\":3}]}");
        pull(home);
        assertEquals("Orders: -  Promotions: -  Activities: -  Chats: -", badges(home));
        assertEquals(View.VISIBLE, home.findViewById(R.id.noMessageLayout).getVisibility());
        // With no rows, the empty layout takes the list's place instead of showing an empty list.
        assertEquals(View.GONE, home.findViewById(R.id.refreshRecyclerView).getVisibility());
    }

    @Test
    public void aChatOfLineBreaksAndAMessageWithoutAccountTypeStillShow() throws Exception {
        // One message with no accountType key and one session whose content is two line breaks;
        // the one-minute-old chat sorts above the two-minute-old message.
        open(StandIns.start("{\"messages\":[{\"msgId\":\"m9\",\"templateType\":1,\"landPageType\":1,"
                + "\"minutesAgo\":2,\"title\":\"Notice\",\"content\":\"Hello\",\"extraAttribute\":{}}],"
                + "\"sessions\":[{\"venderId\":\"v1\",\"name\":\"Kettle Store\",\"content\":\"\\n\\n\",\"minutesAgo\":1}]}"));
        assertEquals(Arrays.asList("Kettle Store | 1 minute ago | ", "Notice | 2 minutes ago | Hello"), rows(home));
    }

    @Test
    public void deadServerShowsErrorViewAndReloadRecovers() throws Exception {
        // Started and stopped at once so nothing answers when the home loads; open(null) then
        // leaves tearDown nothing to stop.
        StandIns.start("{}").stop();
        open(null);
        View error = home.findViewById(R.id.lin_message_no_wifi);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Network connection failed",
                ((TextView) home.findViewById(com.weltetia.common.R.id.jd_tip_tv1)).getText().toString());

        standIns = StandIns.start(SEED);
        // The retry button in the error view triggers the reload, and the five rows match the
        // seed's full list from the first test.
        reload(home, () -> home.findViewById(com.weltetia.common.R.id.jd_tip_button).performClick());
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(5, rows(home).size());
    }

    @Test
    public void boxesAndRowsOpenTheirScreens() throws Exception {
        open(StandIns.start(SEED));
        // Position in this array sets the expected containerType extra, passed as a String:
        // ivOrders gives "1", tvPromotions "2" and ivActivities "3".
        int[] entries = {R.id.ivOrders, R.id.tvPromotions, R.id.ivActivities};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            Intent box = nextStarted();
            assertEquals(MessageCenterShowActivity.class.getName(), box.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), box.getStringExtra("containerType"));
        }
        home.findViewById(R.id.ivChats).performClick();
        assertEquals(MessageCenterChatsActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Row indices follow the newest-first order asserted in the first test: 0 is the Kettle
        // Store chat, 1 the shipped order, 3 the winter sale and 4 the expired photo contest.
        row(home, 0).findViewById(R.id.contentLayout).performClick();
        Intent chat = nextStarted();
        assertEquals("com.weltetia.deeplink.DONGDONG_CHAT", chat.getAction());
        assertEquals("v1", chat.getStringExtra("venderId"));
        row(home, 1).findViewById(R.id.contentLayout).performClick();
        Intent order = nextStarted();
        assertEquals("com.weltetia.deeplink.ORDER_DETAIL", order.getAction());
        assertEquals("O1", order.getStringExtra("orderId"));
        row(home, 3).findViewById(R.id.contentLayout).performClick();
        assertEquals("https://www.example.com/sale", nextStarted().getStringExtra("url"));
        // An expired message does nothing.
        row(home, 4).findViewById(R.id.contentLayout).performClick();
        assertNull(nextStarted());
    }

    @Test
    public void deletesMessageOnServerAndChatThroughImSdk() throws Exception {
        open(StandIns.start(SEED));
        row(home, 1).findViewById(R.id.deleteLayout).performClick();
        // Deleting the order message takes the list from five rows to four, and the Orders badge
        // shows a dash after the pull, so the server no longer counts it.
        until(() -> rows(home).size() == 4);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        pull(home);
        assertEquals("Orders: -  Promotions: 1  Activities: -  Chats: 2", badges(home));
        assertEquals(4, rows(home).size());

        // A visit to the chats screen leaves the home listening to the IM SDK.
        Robolectric.buildActivity(MessageCenterChatsActivity.class).setup().pause().stop().destroy();
        // A long press on the chat row opens a popup whose delete entry removes the chat; Customer
        // service then becomes the first row and carries the section header.
        row(home, 0).findViewById(R.id.contentLayout).performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tvDelete).performClick();
        until(() -> rows(home).size() == 3);
        assertEquals("[Last 7 days] Customer service | 3 minutes ago | Thanks for contacting us.", rows(home).get(0));
        assertEquals("Orders: -  Promotions: 1  Activities: -  Chats: -", badges(home));
    }

    @Test
    public void settingsIconOpensSettings() throws Exception {
        open(StandIns.start(SEED));
        home.findViewById(R.id.ivSetting).performClick();
        assertEquals(MessageSettingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
