/*
 * Drives MessageCenterMainActivity's screen from ViewState updates. A loading state only raises
 * the loading flag. Success and failure both end the refresh and clear the flag, then show the
 * list, the empty view or the error view.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.weltetia.global.bundles.globalmessagecenter.model.ViewState;

final class MainStateObserver implements Observer<ViewState> {

    final MessageCenterMainActivity activity;

    MainStateObserver(MessageCenterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable ViewState value) {
        if (value == null) {
            return;
        }
        // A null value, or any type other than these three, is ignored and leaves loading
        // unchanged.
        switch (value.getType()) {
            case MessageBoxTypeMap.STATE_LOADING:
                activity.loading = true;
                break;
            case MessageBoxTypeMap.STATE_SUCCESS:
                activity.refreshLayout.onRefreshComplete();
                // Success alone does not mean there is content: a null or empty items list shows
                // the empty view.
                if (activity.items != null && activity.items.size() > 0) {
                    activity.showListView();
                } else {
                    activity.showEmptyView();
                }
                activity.loading = false;
                break;
            case MessageBoxTypeMap.STATE_FAIL:
                activity.refreshLayout.onRefreshComplete();
                MessageCenterMainActivity.showErrorView(activity);
                activity.loading = false;
                break;
        }
    }
}
