package com.weltetia.global.bundles.globalmessagecenter.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.weltetia.global.bundles.globalmessagecenter.R;

/**
 * A row whose first child is the content, filling the width, and whose second child is a menu
 * (the delete view) laid out beside it, to the right (leftSwipe, the default) or to the left. A
 * left swipe (a right one without leftSwipe) reveals the menu; closeMenu() hides it. Taps still
 * reach the content. Attrs: swipeEnable (default true), leftSwipe (default true), ios (default
 * true: while another row's menu is open, a touch here only closes that menu).
 */
public class SwipeMenuLayout extends ViewGroup {
    /** The row whose menu is open, closed when another row is touched. */
    private static SwipeMenuLayout openRow;

    private final int touchSlop;
    private final boolean swipeEnable;
    private final boolean leftSwipe;
    private final boolean ios;
    private float downX;
    private float downY;
    private float lastX;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeMenuLayout);
        swipeEnable = a.getBoolean(R.styleable.SwipeMenuLayout_swipeEnable, true);
        leftSwipe = a.getBoolean(R.styleable.SwipeMenuLayout_leftSwipe, true);
        ios = a.getBoolean(R.styleable.SwipeMenuLayout_ios, true);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        content.measure(getChildMeasureSpec(widthMeasureSpec, 0, LayoutParams.MATCH_PARENT),
                getChildMeasureSpec(heightMeasureSpec, 0, content.getLayoutParams().height));
        int height = content.getMeasuredHeight();
        View menu = getChildAt(1);
        menu.measure(getChildMeasureSpec(widthMeasureSpec, 0, menu.getLayoutParams().width),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(content.getMeasuredWidth(), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        View menu = getChildAt(1);
        int left = leftSwipe ? content.getMeasuredWidth() : -menu.getMeasuredWidth();
        menu.layout(left, 0, left + menu.getMeasuredWidth(), menu.getMeasuredHeight());
    }

    /** The scrollX that shows the whole menu. */
    private int openScrollX() {
        int width = getChildAt(1).getMeasuredWidth();
        return leftSwipe ? width : -width;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                if (openRow != null && openRow != this) {
                    openRow.closeMenu();
                    return ios;
                }
                // A tap beside the open menu closes it instead of clicking the content.
                View menu = getChildAt(1);
                float x = ev.getX() + getScrollX();
                return getScrollX() != 0 && (x < menu.getLeft() || x > menu.getRight());
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                if (swipeEnable && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (swipeEnable) {
                    int open = openScrollX();
                    int x = getScrollX() + (int) (lastX - ev.getX());
                    scrollTo(Math.max(Math.min(0, open), Math.min(Math.max(0, open), x)), 0);
                }
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A drag the revealing way opens the menu; a drag back or a tap closes it.
                float moved = downX - ev.getX();
                if (swipeEnable && (leftSwipe ? moved > 0 : moved < 0)) {
                    openMenu();
                } else {
                    closeMenu();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void openMenu() {
        openRow = this;
        ObjectAnimator.ofInt(this, "scrollX", openScrollX()).setDuration(200).start();
    }

    public void closeMenu() {
        if (openRow == this) {
            openRow = null;
        }
        ObjectAnimator.ofInt(this, "scrollX", 0).setDuration(200).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (openRow == this) {
            openRow = null;
        }
        super.onDetachedFromWindow();
    }
}
