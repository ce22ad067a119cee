/*
 * Reports a long press on a first-level row to the adapter's listener with the bound position and
 * the content view supplied at bind time.
 */
package com.weltetia.global.bundles.globalmessagecenter.adapter;

import android.view.View;

final class FirstLevelLongClickListener implements View.OnLongClickListener {
    final FirstLevelAdapter adapter;
    final int position;
    final View view;

    FirstLevelLongClickListener(FirstLevelAdapter firstLevelAdapter, int position, View anchorView) {
        adapter = firstLevelAdapter;
        this.position = position;
        view = anchorView;
    }

    public final boolean onLongClick(View clickedView) {
        adapter.listener.onLongClick(position, view);
        // Returning true marks the long press as handled.
        return true;
    }
}
