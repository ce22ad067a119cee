package com.weltetia.global.bundles.globalmessagecenter.holder;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Coupon row: a pure-text row with an icon.
 */
public class CompactItemHolder extends BasicItemHolder {
    public SimpleDraweeView icon;
}
