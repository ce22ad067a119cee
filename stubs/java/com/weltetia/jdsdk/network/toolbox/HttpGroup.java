// Stands in for the host's request queue: sends each HttpSetting as a real HTTP POST on a small pool.
package com.weltetia.jdsdk.network.toolbox;

import com.alibaba.fastjson.JSON;
import com.jd.framework.json.JDJSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpGroup {

    public interface OnCommonListener {
        void onEnd(HttpResponse response);

        void onError(HttpError error);

        void onReady(HttpSettingParams params);
    }

    public static class HttpSettingParams {
    }

    private final ExecutorService pool = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "http-group");
        thread.setDaemon(true);
        return thread;
    });

    public void add(HttpSetting setting) {
        pool.execute(() -> send(setting));
    }

    // POSTs the params to http://<host>/api?functionId=<id>; a 200 JSON object reply goes to onEnd, anything else to onError.
    private static void send(HttpSetting setting) {
        HttpGroup.OnCommonListener listener = setting.listener;
        if (listener != null) {
            listener.onReady(new HttpSettingParams());
        }
        JDJSONObject reply;
        try {
            URL url = new URL("http://" + setting.host + "/api?functionId="
                    + URLEncoder.encode(setting.functionId, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(JSON.toJSONString(setting.params).getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status != 200) {
                throw new IOException("HTTP " + status + " for " + setting.functionId);
            }
            try (InputStream in = connection.getInputStream()) {
                reply = JDJSONObject.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            if (reply == null) {
                throw new IOException("Empty reply for " + setting.functionId);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(new HttpError(e));
            }
            return;
        }
        if (listener != null) {
            listener.onEnd(new HttpResponse(reply));
        }
    }
}
