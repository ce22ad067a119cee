package com.weltetia.jdsdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Stand-in for the host app's org.json object wrapper.
 */
public class JSONObjectProxy {
    private final JSONObject json;

    public JSONObjectProxy(JSONObject json) {
        this.json = json;
    }

    public Iterator<String> keys() {
        return json.keys();
    }

    public Object get(String key) throws JSONException {
        return json.get(key);
    }

    public String optString(String key) {
        return json.optString(key);
    }

    public long optLong(String key) {
        return json.optLong(key);
    }

    public int length() {
        return json.length();
    }
}
