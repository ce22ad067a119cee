/*
 * Bridges a pull-to-refresh gesture on a chat list to the chats view model. Each pull only calls
 * registerMsgReceiver with the activity, and the list is not reloaded here.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.weltetia.global.bundles.globalmessagecenter.viewmodel.DongDongChatsViewModel;

final class ChatsRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MessageCenterChatsActivity activity;
    final DongDongChatsViewModel viewModel;

    ChatsRefreshListener(MessageCenterChatsActivity activity, DongDongChatsViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The refreshView argument is ignored, and this single call is all the work done per pull.
        viewModel.registerMsgReceiver(activity);
    }
}
