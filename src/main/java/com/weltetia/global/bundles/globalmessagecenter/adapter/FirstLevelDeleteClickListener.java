/*
 * Reports a delete tap to the adapter's listener with the bound position, then closes that row's
 * swipe menu.
 */
package com.weltetia.global.bundles.globalmessagecenter.adapter;

import android.view.View;

import com.weltetia.global.bundles.globalmessagecenter.widget.SwipeMenuLayout;

final class FirstLevelDeleteClickListener implements View.OnClickListener {
    final FirstLevelAdapter adapter;
    final int position;
    final SwipeMenuLayout swipeMenuLayout;

    FirstLevelDeleteClickListener(FirstLevelAdapter firstLevelAdapter, int position, SwipeMenuLayout menuLayout) {
        adapter = firstLevelAdapter;
        this.position = position;
        swipeMenuLayout = menuLayout;
    }

    public final void onClick(View view) {
        adapter.listener.onDelete(position);
        // The menu closes only after the callback, so the listener runs while the menu is still
        // open.
        swipeMenuLayout.closeMenu();
    }
}
