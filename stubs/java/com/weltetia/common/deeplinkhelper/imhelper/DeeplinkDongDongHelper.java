// Stands in for the IM SDK behind the host's deep-link helper: holds the chat sessions, carries out the
// module's commands and answers with local broadcasts on "event-from-bundle-icssdk", each carrying "count".
package com.weltetia.common.deeplinkhelper.imhelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.weltetia.jdsdk.JdSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DeeplinkDongDongHelper {
    private static final DeeplinkDongDongHelper INSTANCE = new DeeplinkDongDongHelper();

    // Sessions as the SDK reports them: venderId, name, avatar, content, unReadCount, timestamp, sort_timestamp, state.
    private final List<JSONObject> sessions = new ArrayList<>();
    // Chat notification switch as the settings screen reads it (getSysSettingResult).
    private int shieldSwitch;

    public static DeeplinkDongDongHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void seed(List<JSONObject> seedSessions, int seedShieldSwitch) {
        sessions.clear();
        for (JSONObject session : seedSessions) {
            sessions.add((JSONObject) session.clone());
        }
        shieldSwitch = seedShieldSwitch;
    }

    public void reset() {
        seed(Collections.<JSONObject>emptyList(), 0);
    }

    public synchronized void startDongDong(Context context, Bundle args) {
        String command = args.getString("command");
        String venderId = args.getString("venderId");
        if (command == null) {
            // No command: open the vendor's chat screen.
            if (venderId != null) {
                Intent chat = new Intent("com.weltetia.deeplink.DONGDONG_CHAT").putExtra("venderId", venderId);
                if (!(context instanceof Activity)) {
                    chat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(chat);
            }
            return;
        }
        Intent reply = new Intent("event-from-bundle-icssdk");
        switch (command) {
            case "load_sessions":
                reply.putExtra("result", result("list_from_local", 10, sessions));
                break;
            case "remove_session":
                if (venderId == null || !sessions.removeIf(s -> venderId.equals(s.getString("venderId")))) {
                    return;
                }
                JSONObject removed = new JSONObject();
                removed.put("venderId", venderId);
                reply.putExtra("result", result("list_from_server", 5, Collections.singletonList(removed)));
                reply.putExtra("delSession", 1);
                reply.putExtra("venderId", venderId);
                break;
            case "all_read_sessions":
                // Same timestamps with unReadCount 0, so a merge by venderId replaces the cached items.
                for (JSONObject session : sessions) {
                    session.put("unReadCount", 0);
                }
                reply.putExtra("result", result("list_from_server", 10, sessions));
                break;
            case "get_unread_count":
                break;
            case "getUserShieldSwitch":
                reply.putExtra("getSysSettingResult", shieldSwitch);
                break;
            case "setUserShieldSwitch":
                shieldSwitch = args.getInt("shieldSwitch");
                reply.putExtra("setSysSettingResult", true);
                break;
            default:
                return;
        }
        int count = 0;
        for (JSONObject session : sessions) {
            count += session.getIntValue("unReadCount");
        }
        reply.putExtra("count", count);
        LocalBroadcastManager.getInstance(JdSdk.getInstance().getApplicationContext()).sendBroadcast(reply);
    }

    private static String result(String source, int code, List<JSONObject> msgList) {
        JSONObject result = new JSONObject();
        result.put("source", source);
        result.put("code", code);
        result.put("msgList", msgList);
        return JSON.toJSONString(result);
    }
}
