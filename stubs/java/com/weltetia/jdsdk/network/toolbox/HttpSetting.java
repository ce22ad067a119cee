// Stands in for the host network layer's request description (one call to a server function).
package com.weltetia.jdsdk.network.toolbox;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpSetting {
    String functionId;
    String host;
    HttpGroup.OnCommonListener listener;
    final Map<String, Object> params = new LinkedHashMap<>();

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    // Every request is sent as a POST of the JSON params.
    public void setPost(boolean post) {
    }

    public void setHost(String host) {
        this.host = host;
    }

    // No loading indicator here.
    public void setEffect(int effect) {
    }

    public void setListener(HttpGroup.OnCommonListener listener) {
        this.listener = listener;
    }

    // Errors reach the listener only; nothing is shown to the user.
    public void setNotifyUser(boolean notifyUser) {
    }

    // Replies are always parsed with fastjson.
    public void setUseFastJsonParser(boolean useFastJsonParser) {
    }

    public void putJsonParam(String key, Object value) {
        params.put(key, value);
    }
}
