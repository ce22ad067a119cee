/*
 * Click handler for a message row's content area; on a tap it reports the position it was created
 * with to the adapter's item action listener.
 */
package com.weltetia.global.bundles.globalmessagecenter.adapter;

import android.view.View;

final class ContentClickListener implements View.OnClickListener {

    final int position;
    final MessageAdapter adapter;

    ContentClickListener(MessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
        adapter.listener.onItemClick(position);
    }
}
