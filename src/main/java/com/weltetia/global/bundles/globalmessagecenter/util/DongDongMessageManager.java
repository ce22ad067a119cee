/*
 * Keeps a process-wide cache of DongDong session items and the listeners that want them, and talks
 * to the DongDong SDK through deeplinks and reflection. registerReceiver hooks MessageReceiver to
 * local broadcasts with the session action. That receiver folds each broadcast into cachedResult
 * using isFromLocal and mergeMessages, then hands the cached list to every listener. cachedResult,
 * listeners and the registered flag are static and shared with the receiver, and both register and
 * unregister clear the cache. A preference switch read by isDongDongDisabled stops sessions
 * opening here and makes the receiver unregister itself.
 */
package com.weltetia.global.bundles.globalmessagecenter.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.imhelper.DDParameterBuilder;
import com.weltetia.common.deeplinkhelper.imhelper.DeeplinkDongDongHelper;
import com.weltetia.common.utils.CommonUtil;
import com.weltetia.global.bundles.globalmessagecenter.model.dd.DongDongListResult;
import com.weltetia.jdsdk.JdSdk;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class DongDongMessageManager {
    /**
     * Only local broadcasts with this exact action reach the receiver.
     */
    private static final IntentFilter sessionFilter = new IntentFilter("event-from-bundle-icssdk");
    /**
     * Keeps the single receiver from being registered twice with LocalBroadcastManager; only
     * registerReceiver and unregisterReceiver change it.
     */
    private static boolean registered = false;
    
    /**
     * MessageReceiver iterates this list on each broadcast, so a listener must not add or remove
     * listeners inside onMessagesUpdated. The loop would throw ConcurrentModificationException,
     * which the receiver catches and logs, and the remaining listeners would be skipped.
     */
    static List<MessageListener> listeners = new ArrayList<>();
    
    /**
     * Holds the merged state of all broadcasts since the last register or unregister, and is null
     * until the first one arrives. MessageReceiver writes it, and listeners receive its msgList.
     */
    static DongDongListResult cachedResult;
    
    private static final BroadcastReceiver receiver = new MessageReceiver();

    static boolean isFromLocal(DongDongListResult result) {
        if (result == null) {
            return false;
        }
        // The constant comes first, so a null source gives false rather than throwing.
        return "list_from_local".equals(result.source);
    }
    
    // Merges the incoming items into target: newer or forced items replace the existing ones, new vendors are appended.
    static DongDongListResult mergeMessages(DongDongListResult target, DongDongListResult incoming) {
        List<DongDongListResult.MessageItem> incomingList = incoming.msgList;
        List<DongDongListResult.MessageItem> targetList = target.msgList;
        // Missing lists are created and stored back on both results, so after a merge
        // target.msgList is never null.
        if (incomingList == null) {
            incomingList = new ArrayList<>();
            incoming.msgList = incomingList;
        }
        if (targetList == null) {
            targetList = new ArrayList<>();
            target.msgList = targetList;
        }
        for (DongDongListResult.MessageItem messageItem : incomingList) {
            if (messageItem != null && !TextUtils.isEmpty(messageItem.venderId)) {
                // Matching relies on MessageItem.equals, so that method decides what counts as the
                // same session. Example: with an incoming timestamp of 100, an existing one of 200
                // and force 0, the item is skipped. With force 1, or an incoming timestamp of 200
                // or more, it replaces the existing item.
                int indexOf = targetList.indexOf(messageItem);
                if (indexOf < 0 || (messageItem.timestamp < targetList.get(indexOf).timestamp && messageItem.force != 1)) {
                    if (indexOf < 0) {
                        targetList.add(messageItem);
                    }
                } else {
                    DongDongListResult.MessageItem existingItem = targetList.get(indexOf);
                    if (messageItem != null && existingItem != null) {
                        // The replacing item keeps the old avatar and name when its own are empty,
                        // so a partial update does not blank the row.
                        if (TextUtils.isEmpty(messageItem.avatar)) {
                            messageItem.avatar = existingItem.avatar;
                        }
                        if (TextUtils.isEmpty(messageItem.name)){
                            messageItem.name = existingItem.name;
                        }
                    }
                    targetList.set(indexOf, messageItem);
                }
            }
        }
        return target;
    }
    
    public interface MessageListener {
        void onMessagesUpdated(List<DongDongListResult.MessageItem> messageItems);
    }
    
    public static void addListener(MessageListener messageListener) {
        listeners.add(messageListener);
    }
    
    public static void removeListener(MessageListener messageListener) {
        if (listeners != null) {
            listeners.remove(messageListener);
        }
    }
    
    public static void registerReceiver() {
        if (!registered) {
            registered = true;
            Log.e("TTT", "DDmsgUtil  registReceiver");
            // The receiver is registered on the application context, so it outlives any activity
            // until unregisterReceiver is called.
            LocalBroadcastManager.getInstance(JdSdk.getInstance().getApplicationContext()).registerReceiver(receiver, sessionFilter);
        }
        // The cache is cleared even when the receiver is already registered, so the next broadcast
        // rebuilds it from scratch.
        cachedResult = null;
    }
    
    public static void unregisterReceiver() {
        if (registered) {
            LocalBroadcastManager.getInstance(JdSdk.getInstance().getApplicationContext()).unregisterReceiver(receiver);
            registered = false;
        }
        cachedResult = null;
    }

    public static void openDongDongSessions(BaseActivity baseActivity) {
        if (isDongDongDisabled()) {
            return;
        }
        DDParameterBuilder builder = DDParameterBuilder.generateWithPin();
        // A null builder skips the deeplink silently; the log below is still written.
        if (builder != null) {
            builder.addFrom("com.jd.start.dd.globalask");
            builder.addEntry("sdk_th_recent");
            builder.addCustomeType(0);
            builder.addBusiness("business.customerService");
            builder.addCategory("action.command");
            builder.addCommand("load_sessions");
            DeeplinkDongDongHelper.getInstance().startDongDong(baseActivity, builder.getBundle());
        }
        Log.e("startDDService", "startDDService");
    }

    static boolean isDongDongDisabled() {
        // A missing preference reads as "1" and counts as enabled; any other stored value disables
        // DongDong.
        return !"1".equals(CommonUtil.getJdSharedPreferences().getString("dongdongSDKEnable", "1"));
    }

    // Parses the text through the DongDong SDK via reflection, falling back to the raw text.
    public static CharSequence parseText(String text) {
        CharSequence charSequence = text;
        try {
            // The class and method are looked up by name at run time. Any failure to load, find or
            // invoke them lands in the catch, and the raw text is returned.
            Method findMethod = JdSdk.getInstance().getApplicationContext().getClassLoader().loadClass("jd.jszt.nonu.MessagerCenterUtils").getMethod("parseText", Context.class, String.class);
            findMethod.setAccessible(true);
            // The method is invoked as static, with a null receiver. A result that is not a
            // CharSequence also falls back to the input text.
            Object parsed = findMethod.invoke(null, JdSdk.getInstance().getApplicationContext(), text);
            if (parsed instanceof CharSequence) {
                charSequence = (CharSequence) parsed;
            }
        } catch (Exception unused) {
        }
        return charSequence;
    }
}
