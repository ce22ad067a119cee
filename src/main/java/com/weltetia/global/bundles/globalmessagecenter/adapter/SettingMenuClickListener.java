/*
 * Click handler for a settings menu row that forwards its stored position to the setting adapter's
 * switch callback, and skips the call when that adapter has no listener.
 */
package com.weltetia.global.bundles.globalmessagecenter.adapter;

import android.view.View;

final class SettingMenuClickListener implements View.OnClickListener {
    final int position;
    final MessageSettingMenuAdapter adapter;

    SettingMenuClickListener(MessageSettingMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
        if (null != adapter.listener) {
            adapter.listener.onSwitchClick(position);
        }
    }
}
