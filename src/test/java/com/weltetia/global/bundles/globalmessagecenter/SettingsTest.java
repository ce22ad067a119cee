/*
 * Opens the notification settings activity against StandIns seeded from box-seed.json and reads
 * each switch's state from the drawable resource its ImageView was created from. The three tests
 * cover the popup, sound and vibration switches and that they persist when the screen is opened
 * again, the push row following the system notification setting and opening the system page for
 * it, and the per-box subscription switches that change only after the server or the IM SDK
 * accepts. Subscription rows live in a RecyclerView that menuRow scrolls and lays out before a row
 * is read, and until waits for asynchronous loads and toggles to take effect.
 */
package com.weltetia.global.bundles.globalmessagecenter;

import static com.weltetia.global.bundles.globalmessagecenter.activity.HomeScreenRun.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.global.bundles.globalmessagecenter.activity.MessageSettingActivity;
import com.weltetia.stubs.StandIns;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The notification settings screen (J14-J16) against the server and IM stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Resolved from the test classpath when the class loads.
     */
    private static final File SEED = new File(SettingsTest.class.getResource("/box-seed.json").getFile());
    private StandIns standIns;

    @After
    public void tearDown() {
        // The last subscription test stops its server itself and clears the field, so the check
        // keeps tearDown from stopping it a second time.
        if (standIns != null) {
            standIns.stop();
        }
    }

    private static ActivityController<MessageSettingActivity> open() {
        // setup takes the activity through create, start and resume; the controller is returned so
        // a test can drive later lifecycle steps.
        return Robolectric.buildActivity(MessageSettingActivity.class).setup();
    }

    /** Opens the screen and waits for the four box subscriptions. */
    private static MessageSettingActivity openWithMenu() {
        MessageSettingActivity settings = open().get();
        RecyclerView menu = settings.findViewById(R.id.menuRev);
        // The adapter is null or short until the subscription load completes, so both the null
        // check and the count of 4 are needed before rows are read.
        until(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 4);
        return settings;
    }

    private static String state(ImageView view) {
        // Any drawable created from a resource other than switch_on counts as off.
        return shadowOf(view.getDrawable()).getCreatedFromResId() == R.drawable.switch_on ? "on" : "off";
    }

    /**
     * Reads notification, sound and vibration in that order, for example "off off on".
     */
    private static String switches(MessageSettingActivity settings) {
        return state(settings.findViewById(R.id.iv_notification_switch)) + " "
                + state(settings.findViewById(R.id.iv_sound_switch)) + " "
                + state(settings.findViewById(R.id.iv_vibration_switch));
    }

    /** The subscription row at position, scrolled into view. */
    private static View menuRow(MessageSettingActivity settings, int position) {
        RecyclerView menu = settings.findViewById(R.id.menuRev);
        // Scrolling alone does not bind the row; measuring and laying out the decor view at its
        // current size makes the RecyclerView create the holder, without which
        // findViewHolderForAdapterPosition returns null.
        menu.scrollToPosition(position);
        View root = settings.getWindow().getDecorView();
        root.measure(MeasureSpec.makeMeasureSpec(root.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(root.getHeight(), MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        return menu.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Each box subscription as "title:on/off", in the order shown. */
    private static String menu(MessageSettingActivity settings) {
        StringBuilder text = new StringBuilder();
        // Each pass calls menuRow, which scrolls and lays out again, so rows off screen are read
        // too; the result looks like "Promotions:off Orders:on".
        for (int i = 0; i < ((RecyclerView) settings.findViewById(R.id.menuRev)).getAdapter().getItemCount(); i++) {
            View row = menuRow(settings, i);
            text.append(i > 0 ? " " : "").append(((TextView) row.findViewById(R.id.tvTitle)).getText())
                    .append(':').append(state(row.findViewById(R.id.ivSwitch)));
        }
        return text.toString();
    }

    private static int visibility(MessageSettingActivity settings, int id) {
        return settings.findViewById(id).getVisibility();
    }

    @Test
    public void popupSoundAndVibrationTogglePersistAndHideWithThePopup() throws Exception {
        standIns = StandIns.start(SEED);
        MessageSettingActivity settings = open().get();
        assertEquals("on on on", switches(settings));
        settings.findViewById(R.id.iv_sound_switch).performClick();
        settings.findViewById(R.id.iv_notification_switch).performClick();
        // Sound was turned off first, then notifications; vibration keeps its on state while the
        // sound and vibration rows are hidden.
        assertEquals("off off on", switches(settings));
        for (int id : new int[] {R.id.tv_sound_title, R.id.iv_sound_switch, R.id.tv_vibration_title, R.id.iv_vibration_switch}) {
            assertEquals(View.GONE, visibility(settings, id));
        }

        // back, and open again
        settings.findViewById(com.weltetia.common.R.id.title_back).performClick();
        settings = open().get();
        // A newly built activity shows the saved states, and turning notifications back on brings
        // the rows back without turning sound on again.
        assertEquals("off off on", switches(settings));
        assertEquals(View.GONE, visibility(settings, R.id.iv_sound_switch));
        settings.findViewById(R.id.iv_notification_switch).performClick();
        assertEquals("on off on", switches(settings));
        assertEquals(View.VISIBLE, visibility(settings, R.id.iv_sound_switch));
        assertEquals(View.VISIBLE, visibility(settings, R.id.tv_vibration_title));
    }

    @Test
    public void pushRowFollowsTheSystemAndOpensItsSettings() throws Exception {
        standIns = StandIns.start(SEED);
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Set before the screen opens, so its first read shows Disabled, the open-push hint, and
        // no subscription list.
        shadowOf(notifications).setNotificationsEnabled(false);
        ActivityController<MessageSettingActivity> controller = open();
        MessageSettingActivity settings = controller.get();
        TextView push = settings.findViewById(R.id.tvPushEnable);
        assertEquals("Disabled", push.getText().toString());
        assertEquals(View.VISIBLE, visibility(settings, R.id.tvOpenPush));
        assertEquals(View.GONE, visibility(settings, R.id.menuRev));

        push.performClick();
        Intent system = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        assertEquals(settings.getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // turned on there, then back
        shadowOf(notifications).setNotificationsEnabled(true);
        // Going back through restart and resume makes the screen read the system setting again and
        // show the box list.
        controller.pause().stop().restart().resume();
        assertEquals("Enabled", push.getText().toString());
        assertEquals(View.GONE, visibility(settings, R.id.tvOpenPush));
        assertEquals(View.VISIBLE, visibility(settings, R.id.tvBoxPushTitle));
        assertEquals(View.VISIBLE, visibility(settings, R.id.menuRev));
    }

    @Test
    public void boxSwitchesFlipOnlyWhenServerOrImSdkSaysYes() throws Exception {
        standIns = StandIns.start(SEED);
        MessageSettingActivity settings = openWithMenu();
        // types 2, 1, 3 from the server, then chats from the IM SDK: shield 0 shows on
        assertEquals("Promotions:off Orders:on Activities:on Chats:on", menu(settings));

        // Row 0 is Promotions, saved through the server; row 3 is Chats, saved through the IM SDK,
        // and each waits until the switch shows the new state.
        menuRow(settings, 0).findViewById(R.id.ivSwitch).performClick();
        until(() -> menu(settings).startsWith("Promotions:on"));
        menuRow(settings, 3).findViewById(R.id.ivSwitch).performClick();
        until(() -> menu(settings).endsWith("Chats:off"));

        settings.findViewById(com.weltetia.common.R.id.title_back).performClick();
        // A second activity loads the subscriptions again and shows both saved changes.
        MessageSettingActivity again = openWithMenu();
        assertEquals("Promotions:on Orders:on Activities:on Chats:off", menu(again));

        // The server is gone: the tap fails and the switch stays.
        standIns.stop();
        // Cleared so tearDown does not stop this server again.
        standIns = null;
        menuRow(again, 1).findViewById(R.id.ivSwitch).performClick();
        // Nothing changes on failure, so there is no state for until to wait on; a fixed pause
        // then draining the main looper lets the failed request finish before the check.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Promotions:on Orders:on Activities:on Chats:off", menu(again));
    }
}
