package com.weltetia.global.bundles.globalmessagecenter.holder;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Q&A row: the icon row plus the ask/answer icon.
 */
public final class QaItemHolder extends CompactItemHolder {
    public SimpleDraweeView answerTypeIcon;
}
