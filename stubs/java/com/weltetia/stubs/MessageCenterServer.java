// Stands in for the message-center server: answers the module's functionIds on 127.0.0.1 from an
// in-memory store seeded from a seed file (see StandIns), with the reply shapes the module's parsers read.
package com.weltetia.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class MessageCenterServer {
    static final int PAGE_SIZE = 15;

    private final HttpServer server;
    // Newest first; msgId and accountType as strings, extraAttribute as a JSON string, "read" kept here only.
    private final List<JSONObject> messages = new ArrayList<>();
    // accountType -> {accountType, accountName, isNotify}
    private final Map<Integer, JSONObject> boxes = new TreeMap<>();

    public static MessageCenterServer start(File seed) throws IOException {
        return start(StandIns.readSeed(seed));
    }

    static MessageCenterServer start(JSONObject seed) throws IOException {
        MessageCenterServer center = new MessageCenterServer(seed);
        center.server.start();
        // Unlike a remote server, this one binds a free loopback port, so it publishes that port
        // through the msgcenter.host property that Configuration.getNewMsgCenterHost reads; start
        // it before the module builds any request.
        System.setProperty("msgcenter.host", "127.0.0.1:" + center.server.getAddress().getPort());
        return center;
    }

    private MessageCenterServer(JSONObject seed) throws IOException {
        JSONArray seedBoxes = seed.getJSONArray("boxes");
        for (int i = 0; seedBoxes != null && i < seedBoxes.size(); i++) {
            JSONObject box = seedBoxes.getJSONObject(i);
            boxes.put(box.getIntValue("accountType"), box);
        }
        JSONArray seedMessages = seed.getJSONArray("messages");
        for (int i = 0; seedMessages != null && i < seedMessages.size(); i++) {
            JSONObject message = seedMessages.getJSONObject(i);
            message.put("msgId", message.getString("msgId"));
            message.put("accountType", message.getString("accountType"));
            Object extra = message.get("extraAttribute");
            if (extra != null && !(extra instanceof String)) {
                message.put("extraAttribute", JSON.toJSONString(extra));
            }
            messages.add(message);
        }
        messages.sort(Comparator.comparingLong((JSONObject m) -> m.getLongValue("createTime")).reversed());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api", this::handle);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String functionId = null;
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("functionId=")) {
                    functionId = URLDecoder.decode(pair.substring("functionId=".length()), "UTF-8");
                }
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject params = body.trim().isEmpty() ? new JSONObject() : JSON.parseObject(body);
            JSONObject reply;
            synchronized (this) {
                reply = answer(functionId, params);
            }
            if (reply == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes = JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (RuntimeException e) {
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private JSONObject answer(String functionId, JSONObject params) {
        if (functionId == null) {
            return null;
        }
        JSONObject reply = new JSONObject();
        switch (functionId) {
            case "firstLevelV1":
                reply.put("code", "0");
                reply.put("data", firstLevel());
                return reply;
            case "secondLevelV1":
                reply.put("code", "0");
                reply.put("secondLevelList", secondLevel(params));
                return reply;
            case "deleteSingleMsgV1":
                String msgId = params.getString("msgId");
                reply.put("code", messages.removeIf(m -> m.getString("msgId").equals(msgId)) ? 0 : 1);
                return reply;
            case "getAccountListV1":
                JSONArray accounts = new JSONArray();
                for (JSONObject box : boxes.values()) {
                    JSONObject account = new JSONObject();
                    account.put("accountType", box.getIntValue("accountType"));
                    account.put("isNotify", box.getIntValue("isNotify"));
                    accounts.add(account);
                }
                reply.put("code", "0");
                reply.put("data", accounts);
                return reply;
            case "modifyAccountSubV1":
                JSONObject box = boxes.get(params.getIntValue("accountType"));
                if (box == null) {
                    reply.put("code", "1");
                    return reply;
                }
                box.put("isNotify", "1".equals(params.getString("isSub")) ? 1 : 0);
                reply.put("code", "0");
                return reply;
            default:
                return null;
        }
    }

    // One entry per box: its unread count and its newest message.
    private JSONArray firstLevel() {
        JSONArray data = new JSONArray();
        for (JSONObject box : boxes.values()) {
            String type = box.getString("accountType");
            JSONObject newest = null;
            int unread = 0;
            for (JSONObject message : messages) {
                if (type.equals(message.getString("accountType"))) {
                    if (newest == null) {
                        newest = message;
                    }
                    if (!message.getBooleanValue("read")) {
                        unread++;
                    }
                }
            }
            JSONObject item = new JSONObject();
            item.put("accountType", box.getIntValue("accountType"));
            item.put("accountName", box.getString("accountName"));
            item.put("bubblesCount", unread);
            item.put("redPoint", unread > 0);
            if (newest != null) {
                item.put("title", newest.getString("title"));
                item.put("content", newest.getString("content"));
                item.put("newMsgTime", newest.getLongValue("createTime"));
                item.put("msgId", newest.getString("msgId"));
            }
            data.add(item);
        }
        return data;
    }

    // One page, newest first: after lastMsgId when it is given and still held, else by page number.
    private JSONArray secondLevel(JSONObject params) {
        boolean queryAll = params.getBooleanValue("queryAll");
        String accountType = params.getString("accountType");
        List<JSONObject> box = new ArrayList<>();
        for (JSONObject message : messages) {
            if (queryAll || message.getString("accountType").equals(accountType)) {
                box.add(message);
            }
        }
        int start = -1;
        String lastMsgId = params.getString("lastMsgId");
        if (lastMsgId != null && !lastMsgId.isEmpty()) {
            for (int i = 0; i < box.size(); i++) {
                if (box.get(i).getString("msgId").equals(lastMsgId)) {
                    start = i + 1;
                }
            }
        }
        if (start < 0) {
            start = (Math.max(1, params.getIntValue("page")) - 1) * PAGE_SIZE;
        }
        JSONArray page = new JSONArray();
        for (int i = start; i < box.size() && i < start + PAGE_SIZE; i++) {
            JSONObject item = (JSONObject) box.get(i).clone();
            item.remove("read");
            page.add(item);
        }
        return page;
    }
}
