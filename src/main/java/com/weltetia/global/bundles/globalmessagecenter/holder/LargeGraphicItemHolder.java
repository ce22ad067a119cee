package com.weltetia.global.bundles.globalmessagecenter.holder;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Large-picture row: the icon row plus its expired overlay.
 */
public final class LargeGraphicItemHolder extends CompactItemHolder {
    public ConstraintLayout expiredLayout;
}
