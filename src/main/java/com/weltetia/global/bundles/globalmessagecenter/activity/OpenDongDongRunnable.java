/*
 * Runs after SettingsDataListener has filled the menu items. It launches the customer-service
 * module through a deep link with a fixed set of parameters, then reveals the push title and the
 * menu list and refreshes the menu adapter so the new items are drawn.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

import android.view.View;

import com.weltetia.common.deeplinkhelper.imhelper.DDParameterBuilder;
import com.weltetia.common.deeplinkhelper.imhelper.DeeplinkDongDongHelper;

final class OpenDongDongRunnable implements Runnable {

    final SettingsDataListener owner;

    OpenDongDongRunnable(SettingsDataListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MessageSettingActivity context = owner.activity;
        DDParameterBuilder builder = DDParameterBuilder.generateWithPin();
        // When generateWithPin returns null the launch is skipped, but the menu is still revealed
        // below.
        if (builder != null) {
            builder.addFrom("com.jd.start.dd.globalask")
                    .addEntry("sdk_th_recent")
                    .addBusiness("business.customerService")
                    .addCategory("action.command")
                    .addCommand("getUserShieldSwitch");
            DeeplinkDongDongHelper.getInstance().startDongDong(context, builder.getBundle());
        }
        owner.activity.boxPushTitle.setVisibility(View.VISIBLE);
        owner.activity.menuRecycler.setVisibility(View.VISIBLE);
        owner.activity.menuAdapter.notifyDataSetChanged();
    }
}
