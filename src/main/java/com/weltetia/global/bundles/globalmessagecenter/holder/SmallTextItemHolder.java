package com.weltetia.global.bundles.globalmessagecenter.holder;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Small-text row: the icon row plus the expired mark.
 */
public final class SmallTextItemHolder extends CompactItemHolder {
    public SimpleDraweeView expiredIcon;
}
