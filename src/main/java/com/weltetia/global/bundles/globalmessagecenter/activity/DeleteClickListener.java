/*
 * Click handler for the long-press popup's delete action. It sends a delete request for one
 * message and passes the reply to a DeleteResponseListener that keeps the list position to remove.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

import android.view.View;

import com.weltetia.global.bundles.globalmessagecenter.model.SecondLevelMessage;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageApi;

final class DeleteClickListener implements View.OnClickListener {
    final SecondLevelMessage item;
    final MessageItemListener listener;
    final int position;

    DeleteClickListener(MessageItemListener listener, SecondLevelMessage item, int position) {
        this.listener = listener;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The box type is read from the activity at click time and sent with the message id. The
        // position is the one captured when the popup was opened.
        MessageApi.deleteMessage(item.msgId, listener.activity.containerType, new DeleteResponseListener(listener.activity, position));
    }
}
