/*
 * Inflates the chats row layout into an activity and sends synthetic touch events to its
 * SwipeMenuLayout, checking that a plain tap still reaches the content's click listener, that a
 * leftward drag opens the menu by exactly the delete view's width, and that closeMenu scrolls back
 * to 0.
 */
package com.weltetia.global.bundles.globalmessagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.weltetia.common.BaseActivity;
import com.weltetia.global.bundles.globalmessagecenter.widget.SwipeMenuLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeMenuLayoutTest {

    /**
     * Builds one single-pointer event at a fixed y of 20 with the same down and event time, so
     * only the action and x vary between calls.
     */
    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 20, 0));
    }

    @Test
    public void leftSwipeRevealsDeleteAndCloseMenuHidesIt() {
        Activity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        View row = LayoutInflater.from(activity).inflate(R.layout.message_center_item_chats, null);
        activity.setContentView(row);
        // Draining the main looper lets the row lay out, so the delete view has a real width for
        // the later check.
        shadowOf(Looper.getMainLooper()).idle();
        SwipeMenuLayout swipe = row.findViewById(R.id.swipeMenuLayout);
        boolean[] clicked = {false};
        row.findViewById(R.id.contentLayout).setOnClickListener(v -> clicked[0] = true);

        // a tap still clicks the content
        touch(swipe, MotionEvent.ACTION_DOWN, 100);
        touch(swipe, MotionEvent.ACTION_UP, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clicked[0]);

        // A drag from x 250 to 100, 150 pixels left in two moves; the one-second idle lets the
        // settle scroll finish.
        touch(swipe, MotionEvent.ACTION_DOWN, 250);
        touch(swipe, MotionEvent.ACTION_MOVE, 200);
        touch(swipe, MotionEvent.ACTION_MOVE, 100);
        touch(swipe, MotionEvent.ACTION_UP, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int deleteWidth = row.findViewById(R.id.deleteLayout).getWidth();
        assertTrue(deleteWidth > 0);
        // A scroll equal to the delete view's width means the menu is fully open rather than part
        // way.
        assertEquals(deleteWidth, swipe.getScrollX());

        swipe.closeMenu();
        // Closing also animates, so the looper is run again before the scroll is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, swipe.getScrollX());
    }
}
