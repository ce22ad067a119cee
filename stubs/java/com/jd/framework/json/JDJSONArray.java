package com.jd.framework.json;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the host app's JSON array wrapper, over fastjson.
 */
public class JDJSONArray {
    private final JSONArray array;

    JDJSONArray(JSONArray array) {
        this.array = array;
    }

    public int size() {
        return array.size();
    }

    public JDJSONObject getJSONObject(int index) {
        JSONObject object = array.getJSONObject(index);
        return object == null ? null : new JDJSONObject(object);
    }

    /** null when out of range or not an object. */
    public JDJSONObject optJSONObject(int index) {
        if (index < 0 || index >= array.size() || !(array.get(index) instanceof JSONObject)) {
            return null;
        }
        return new JDJSONObject((JSONObject) array.get(index));
    }
}
