/*
 * Click handler for a row's delete view: it reports its stored position to the adapter's item
 * action listener, then closes that row's swipe menu once the callback has returned.
 */
package com.weltetia.global.bundles.globalmessagecenter.adapter;

import android.view.View;

import com.weltetia.global.bundles.globalmessagecenter.widget.SwipeMenuLayout;

final class DeleteClickListener implements View.OnClickListener {

    final int position;
    final SwipeMenuLayout swipeMenu;
    final MessageAdapter adapter;

    DeleteClickListener(MessageAdapter adapter, int position, SwipeMenuLayout swipeMenu) {
        this.adapter = adapter;
        this.position = position;
        this.swipeMenu = swipeMenu;
    }

    public final void onClick(View view) {
        adapter.listener.onDeleteClick(position);
        swipeMenu.closeMenu();
    }
}
