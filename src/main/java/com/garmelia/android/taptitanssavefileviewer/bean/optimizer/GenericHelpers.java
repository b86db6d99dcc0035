/*
 * Wraps org.json access so callers get 0 for unreadable values and never have to handle
 * JSONException.
 */
package com.garmelia.android.taptitanssavefileviewer.bean.optimizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes one value of a save section without throwing.
 */
public class GenericHelpers {

    /**
     * The value as an int, or 0 where the key is absent or not a number.
     */
    public static Integer getIntSafe(JSONObject json, String key) {
        // optInt also converts numeric strings and truncates doubles, so 3.9 reads as 3.
        return json.optInt(key, 0);
    }

    /**
     * The value as a double, or 0 where the key is absent or not a number.
     */
    public static Double getDoubleSafe(JSONObject json, String key) {
        return json.optDouble(key, 0);
    }

    public static void putIntSafe(JSONObject json, String key, Integer value) {
        put(json, key, value);
    }

    /**
     * A value JSON can't hold, such as NaN, is left out.
     */
    public static void putDoubleSafe(JSONObject json, String key, Double value) {
        put(json, key, value);
    }

    /**
     * A failed put prints the stack trace and leaves json unchanged; a null value removes the key,
     * as JSONObject.put does.
     */
    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
