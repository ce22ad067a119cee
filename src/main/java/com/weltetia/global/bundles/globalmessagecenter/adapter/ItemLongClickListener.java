/*
 * Long-press handler for a message row that passes its stored position and view to the adapter's
 * item action listener. It returns true so the long press counts as consumed.
 */
package com.weltetia.global.bundles.globalmessagecenter.adapter;

import android.view.View;

final class ItemLongClickListener implements View.OnLongClickListener {

    final int position;
    final View itemView;
    final MessageAdapter adapter;

    ItemLongClickListener(MessageAdapter adapter, int position, View itemView) {
        this.adapter = adapter;
        this.position = position;
        this.itemView = itemView;
    }

    public final boolean onLongClick(View view) {
        adapter.listener.onItemLongClick(position, itemView);
        return true;
    }
}
