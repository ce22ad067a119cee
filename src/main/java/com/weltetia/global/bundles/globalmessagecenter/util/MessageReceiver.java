/*
 * Handles the DongDong session broadcasts registered by DongDongMessageManager. Each one carries
 * JSON in the result extra. The JSON is parsed into a DongDongListResult, folded into the shared
 * cachedResult by mergeIntoCache, and then pushed to every listener as the full cached list. A
 * disabled switch makes the receiver unregister itself and drop the broadcast. Parse errors, and
 * anything thrown by merging or by a listener, are caught and only logged.
 */
package com.weltetia.global.bundles.globalmessagecenter.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.global.bundles.globalmessagecenter.model.dd.DongDongListResult;

import java.util.ArrayList;
import java.util.List;

final class MessageReceiver extends BroadcastReceiver {


    @Override
    public final void onReceive(Context context, Intent intent) {
        if (DongDongMessageManager.isDongDongDisabled()) {
            // Unregistering also clears the cache, so a later registerReceiver starts from an
            // empty state.
            DongDongMessageManager.unregisterReceiver();
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String resultStr = extras.getString("result");
            Log.i("ddMsgReceiver", "resultStr=" + resultStr);
            // A missing or empty result string is ignored, and no listener is notified.
            if (!TextUtils.isEmpty(resultStr)) {
                try {
                    DongDongListResult dongDongListResult = JDJSONObject.parseObject(resultStr, DongDongListResult.class);
                    if (dongDongListResult != null) {
                        if (dongDongListResult.msgList != null) {
                            Log.i("ddMsgReceiver", "post value =" + dongDongListResult.msgList.size());
                        } else {
                            Log.i("ddMsgReceiver", "post value = null ");
                        }
                        mergeIntoCache(dongDongListResult);
                        if (DongDongMessageManager.listeners != null ){
                            for (DongDongMessageManager.MessageListener listener : DongDongMessageManager.listeners) {
                                // Listeners get the whole merged list, not just the items of this
                                // broadcast.
                                listener.onMessagesUpdated(DongDongMessageManager.cachedResult.msgList);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.i("ddMsgReceiver", e.toString());
                }
            }
        }
    }
    /**
     * Merges the given result into the cachedResult.
     *
     * @param result the incoming result to merge into cachedResult
     */
    private static void mergeIntoCache(DongDongListResult result) {
        List<DongDongListResult.MessageItem> incomingList = result.msgList;
        if (incomingList == null) {
            // This empty list is used only by the removal branch; result.msgList itself stays null
            // unless mergeMessages fills it.
            incomingList = new ArrayList<>();
        }
        // code 5 removes the given items from the cache
        if (result.code == 5) {
            // The code is checked first, so a removal result is never treated as local or merged.
            // Removal matches items through MessageItem.equals.
            if (DongDongMessageManager.cachedResult != null) {
                List<DongDongListResult.MessageItem> cachedList = DongDongMessageManager.cachedResult.msgList;
                cachedList.removeAll(incomingList);
            }
        } else if (DongDongMessageManager.isFromLocal(result)) {
            // When the cache came from a broadcast that was not local, the local list becomes the
            // base, and cached items that are not older replace local ones. For example, a cached
            // timestamp of 200 beats a local 100. A second local list replaces a local cache
            // outright.
            if (DongDongMessageManager.cachedResult == null) {
                DongDongMessageManager.cachedResult = result;
            } else if (!DongDongMessageManager.isFromLocal(DongDongMessageManager.cachedResult)) {
                //merge the cached items into the local result and cache that
                DongDongMessageManager.cachedResult = DongDongMessageManager.mergeMessages(result, DongDongMessageManager.cachedResult);
            } else {
                DongDongMessageManager.cachedResult = result;
            }
        } else {
            // A result that is not local is merged into an existing cache; with no cache it
            // becomes the cache.
            if (DongDongMessageManager.cachedResult != null) {
                // The cache is the target here, so broadcast items replace cached ones unless they
                // are older and not forced.
                DongDongMessageManager.cachedResult = DongDongMessageManager.mergeMessages(DongDongMessageManager.cachedResult, result);
            } else {
                DongDongMessageManager.cachedResult = result;
            }
        }
    }
}
