// Starts the stand-ins for the host's message-center server and IM SDK from one seed, for a run or a test.
// Seed: {"boxes":[{accountType, accountName, isNotify}], "messages":[...], "sessions":[...], "shieldSwitch":0} (1 shields the chats, 0 lets them notify);
// "minutesAgo" in a message or session gives its time relative to now.
package com.weltetia.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.weltetia.common.deeplinkhelper.imhelper.DeeplinkDongDongHelper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class StandIns {
    private final MessageCenterServer server;

    private StandIns(MessageCenterServer server) {
        this.server = server;
    }

    public static StandIns start(File seed) throws IOException {
        return start(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
    }

    // Seed given as JSON text; "{}" starts with an empty store and no sessions.
    public static StandIns start(String seedJson) throws IOException {
        JSONObject seed = parseSeed(seedJson);
        StandIns standIns = new StandIns(MessageCenterServer.start(seed));
        List<JSONObject> sessions = new ArrayList<>();
        JSONArray seedSessions = seed.getJSONArray("sessions");
        for (int i = 0; seedSessions != null && i < seedSessions.size(); i++) {
            sessions.add(seedSessions.getJSONObject(i));
        }
        DeeplinkDongDongHelper.getInstance().seed(sessions, seed.getIntValue("shieldSwitch"));
        return standIns;
    }

    public void stop() {
        server.stop();
        DeeplinkDongDongHelper.getInstance().reset();
    }

    static JSONObject readSeed(File seed) throws IOException {
        return parseSeed(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
    }

    // Turns "minutesAgo" into createTime (messages) and timestamp/sort_timestamp (sessions).
    static JSONObject parseSeed(String seedJson) {
        JSONObject seed = JSON.parseObject(seedJson);
        long now = System.currentTimeMillis();
        JSONArray messages = seed.getJSONArray("messages");
        for (int i = 0; messages != null && i < messages.size(); i++) {
            JSONObject message = messages.getJSONObject(i);
            if (message.containsKey("minutesAgo")) {
                message.put("createTime", now - message.getLongValue("minutesAgo") * 60000L);
                message.remove("minutesAgo");
            }
        }
        JSONArray sessions = seed.getJSONArray("sessions");
        for (int i = 0; sessions != null && i < sessions.size(); i++) {
            JSONObject session = sessions.getJSONObject(i);
            if (session.containsKey("minutesAgo")) {
                long time = now - session.getLongValue("minutesAgo") * 60000L;
                session.putIfAbsent("timestamp", time);
                session.putIfAbsent("sort_timestamp", time);
                session.remove("minutesAgo");
            }
        }
        return seed;
    }
}
