/*
 * Forwards a tap on a first-level row's content to the adapter's listener, with the position
 * captured when that row was bound.
 */
package com.weltetia.global.bundles.globalmessagecenter.adapter;

import android.view.View;

final class FirstLevelContentClickListener implements View.OnClickListener {
    final FirstLevelAdapter adapter;
    final int position;

    FirstLevelContentClickListener(FirstLevelAdapter firstLevelAdapter, int position) {
        adapter = firstLevelAdapter;
        this.position = position;
    }

    public final void onClick(View view) {
        adapter.listener.onClick(position);
    }
}
