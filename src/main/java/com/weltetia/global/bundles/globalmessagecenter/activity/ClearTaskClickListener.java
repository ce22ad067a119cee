/*
 * Click handler for the empty-state shop button. It restarts the main frame with all tasks
 * cleared, using the show activity's stored self-reference as the context.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

import android.view.View;

import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;

final class ClearTaskClickListener implements View.OnClickListener {
    final MessageCenterShowActivity activity;

    ClearTaskClickListener(MessageCenterShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DeepLinkCommonHelper.startMainFrameClearAllTask(activity.activity);
    }
}
