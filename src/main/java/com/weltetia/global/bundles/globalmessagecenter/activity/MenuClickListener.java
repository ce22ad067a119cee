package com.weltetia.global.bundles.globalmessagecenter.activity;

import com.weltetia.global.bundles.globalmessagecenter.adapter.MessageSettingMenuAdapter;

/**
 * Forwards a switch tap from the menu adapter to toggleMenuSubscription with the row's position.
 */
final class MenuClickListener implements MessageSettingMenuAdapter.SettingSwitchListener {

    final MessageSettingActivity activity;

    MenuClickListener(MessageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchClick(int position) {
        MessageSettingActivity.toggleMenuSubscription(activity, position);
    }
}
