/*
 * Handler for the error view's reload button. It posts a ReloadRunnable to the activity, so
 * loading runs later from the queue rather than inside the click.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    final MessageCenterShowActivity activity;

    ReloadClickListener(MessageCenterShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.post(new ReloadRunnable(this));
    }
}
