// The README's start: opens the message center's home in Robolectric against the stand-ins seeded from
// -Dseed (default stubs/data/seed.json) and prints what it shows. Its helpers also serve the home's tests.
package com.weltetia.global.bundles.globalmessagecenter.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.global.bundles.globalmessagecenter.R;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageMtaUtils;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.stubs.StandIns;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenRun {

    public static void main(String[] args) {
        org.junit.runner.Result result = new JUnitCore().run(HomeScreenRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void printHome() throws Exception {
        StandIns standIns = StandIns.start(new File(System.getProperty("seed", "stubs/data/seed.json")));
        try {
            MessageCenterMainActivity home = open().get();
            System.out.println(badges(home));
            for (String row : rows(home)) {
                System.out.println(row);
            }
        } finally {
            standIns.stop();
        }
    }

    /** Opens the home and waits for its replies. */
    public static ActivityController<MessageCenterMainActivity> open() {
        int expos = boxExpos();
        ActivityController<MessageCenterMainActivity> controller = Robolectric.buildActivity(MessageCenterMainActivity.class).setup();
        awaitLoad(controller.get(), expos);
        return controller;
    }

    /** Runs an action that reloads the home (pull, reload button) and waits for the replies. */
    public static void reload(MessageCenterMainActivity home, Runnable action) {
        int expos = boxExpos();
        action.run();
        awaitLoad(home, expos);
    }

    /** Drags the list down from its top, as a user pulls to refresh, and waits for the replies. */
    public static void pull(MessageCenterMainActivity home) {
        row(home, 0);
        reload(home, () -> drag(home.refreshLayout));
    }

    /** A finger pulls a pull-to-refresh list down from its top and lets go. */
    public static void drag(View list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 400; y += 30) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    // Loaded: the list reply is in, and the badges' (each sends 4 box exposures) unless the server failed.
    private static void awaitLoad(MessageCenterMainActivity home, int expos) {
        until(() -> !home.loading && (boxExpos() >= expos + 4
                || home.state.getValue().getType() == MessageBoxTypeMap.STATE_FAIL));
    }

    private static int boxExpos() {
        int count = 0;
        for (JDMtaUtils.Event event : JDMtaUtils.EVENTS) {
            if (MessageMtaUtils.MyMessage_MessageBoxExpo.equals(event.eventId)) {
                count++;
            }
        }
        return count;
    }

    /** Runs the main looper until done holds (replies come from other threads), 10 s at most. */
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the home screen");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Each box's name and the badge it shows ("-" when hidden). */
    public static String badges(MessageCenterMainActivity home) {
        int[][] boxes = {{R.id.tvOrders, R.id.orderUnReadView}, {R.id.tvPromotions, R.id.promotionUnReadView},
                {R.id.tvActivities, R.id.activityUnReadView}, {R.id.tvChats, R.id.chatUnReadView}};
        StringBuilder text = new StringBuilder();
        for (int[] box : boxes) {
            View badge = home.findViewById(box[1]);
            text.append(text.length() > 0 ? "  " : "").append(text(home.findViewById(box[0]), 0)).append(": ")
                    .append(badge.getVisibility() == View.VISIBLE ? text(badge, R.id.tvUnReadNum) : "-");
        }
        return text.toString();
    }

    /** Every row as "[header] title | time text | content", scrolling through the list. */
    public static List<String> rows(MessageCenterMainActivity home) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < home.items.size(); i++) {
            View row = row(home, i);
            View header = row.findViewById(R.id.tvTimeSpace);
            rows.add((header.getVisibility() == View.VISIBLE ? "[" + text(header, 0) + "] " : "")
                    + text(row, R.id.tvTitle) + " | " + text(row, R.id.tvTime) + " | " + text(row, R.id.tvContent));
        }
        return rows;
    }

    /** The row at position, scrolled into view. */
    public static View row(MessageCenterMainActivity home, int position) {
        RecyclerView list = home.refreshLayout.getRefreshableView();
        list.scrollToPosition(position);
        list.measure(MeasureSpec.makeMeasureSpec(list.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(list.getHeight(), MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // id 0: the view itself
    private static String text(View view, int id) {
        return ((TextView) (id == 0 ? view : view.findViewById(id))).getText().toString();
    }
}
