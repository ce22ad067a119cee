package com.weltetia.global.bundles.globalmessagecenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weltetia.global.bundles.globalmessagecenter.R;

/**
 * The unread badge.
 */
public final class MessageUnReadUnmView extends FrameLayout {
    private final TextView numView;

    public MessageUnReadUnmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.meeage_center_un_read_num_layout, this);
        numView = findViewById(R.id.tvUnReadNum);
    }

    /**
     * No badge at a count of 0 or less. Otherwise a plain dot when dotOnly, else the count, shown
     * as "99+" above 99 when capped.
     */
    public void setUnReadNum(boolean dotOnly, int count, boolean capped) {
        setVisibility(count > 0 ? VISIBLE : GONE);
        numView.setText(dotOnly ? "" : capped && count > 99 ? "99+" : String.valueOf(count));
    }
}
