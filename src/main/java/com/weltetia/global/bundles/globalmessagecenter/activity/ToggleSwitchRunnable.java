/*
 * Flips the item's notify value and redraws the menu once the server has accepted the change; 0
 * becomes 1, and any other value, such as 2, becomes 0.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

final class ToggleSwitchRunnable implements Runnable {

    final SwitchUpdateListener owner;

    ToggleSwitchRunnable(SwitchUpdateListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.item.setNotify(owner.item.getNotify() == 0 ? 1 : 0);
        owner.activity.menuAdapter.notifyDataSetChanged();
    }
}
