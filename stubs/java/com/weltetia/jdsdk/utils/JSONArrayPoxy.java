package com.weltetia.jdsdk.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the host app's org.json array wrapper.
 */
public class JSONArrayPoxy {
    private final JSONArray array;

    public JSONArrayPoxy(JSONArray array) {
        this.array = array;
    }

    public int length() {
        return array.length();
    }

    /** null when the entry is missing or not an object. */
    public JSONObjectProxy getJSONObjectOrNull(int index) {
        JSONObject object = array.optJSONObject(index);
        return object == null ? null : new JSONObjectProxy(object);
    }
}
