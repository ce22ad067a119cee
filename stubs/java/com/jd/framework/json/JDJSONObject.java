package com.jd.framework.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the host app's JSON object wrapper, over fastjson.
 */
public class JDJSONObject {
    private final JSONObject json;

    JDJSONObject(JSONObject json) {
        this.json = json;
    }

    public static JDJSONObject parseObject(String text) {
        JSONObject object = JSON.parseObject(text);
        return object == null ? null : new JDJSONObject(object);
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }

    // opt* give the default when the key is absent or its value doesn't convert.
    public int optInt(String key) {
        try {
            return json.getIntValue(key);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public long optLong(String key) {
        try {
            return json.getLongValue(key);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public boolean optBoolean(String key) {
        try {
            return json.getBooleanValue(key);
        } catch (RuntimeException e) {
            return false;
        }
    }

    public String optString(String key) {
        String value = json.getString(key);
        return value == null ? "" : value;
    }

    /** null when absent or not an array. */
    public JDJSONArray getJSONArray(String key) {
        Object value = json.get(key);
        return value instanceof JSONArray ? new JDJSONArray((JSONArray) value) : null;
    }

    public int size() {
        return json.size();
    }
}
