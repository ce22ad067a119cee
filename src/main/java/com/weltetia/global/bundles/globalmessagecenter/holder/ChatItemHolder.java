package com.weltetia.global.bundles.globalmessagecenter.holder;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Q&A row: the icon row plus the ask/answer picture.
 */
public final class ChatItemHolder extends CompactItemHolder {
    public SimpleDraweeView picture;
}
