package com.weltetia.global.bundles.globalmessagecenter.holder;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltetia.global.bundles.globalmessagecenter.widget.SwipeMenuLayout;

/**
 * Views of a pure-text row in MessageAdapter; the other row holders add theirs to these.
 */
public class BasicItemHolder {
    public View root;
    public SimpleDraweeView avatar;
    public TextView titleText;
    public TextView timeText;
    public TextView contentText;
    public View contentView;
    public View deleteView;
    public SwipeMenuLayout swipeLayout;
}
