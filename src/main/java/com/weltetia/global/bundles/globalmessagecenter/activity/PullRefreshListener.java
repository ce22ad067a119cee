/*
 * Pull-to-refresh handler for the message box. It resets paging to the first page with an empty
 * cursor and reloads, leaving the current rows in place until the response arrives.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MessageCenterShowActivity activity;

    PullRefreshListener(MessageCenterShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageNum = 1;
        activity.lastMessageId = "";
        activity.loadMessages();
    }
}
