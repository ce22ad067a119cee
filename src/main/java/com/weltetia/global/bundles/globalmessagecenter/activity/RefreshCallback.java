/*
 * Holds the UpdateListRunnable that installed it as the adapter's tag, and adds no behavior of its
 * own.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

import com.weltetia.global.bundles.globalmessagecenter.adapter.MessageAdapter;

final class RefreshCallback implements MessageAdapter.ItemViewTag {

    final UpdateListRunnable task;

    RefreshCallback(UpdateListRunnable task) {
        this.task = task;
    }

}
