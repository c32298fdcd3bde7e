/*
 * JSON sniffing helper that checks text by actually parsing it with org.json.
 */
package com.dalvatra.lib.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TextUtil {

    private TextUtil() {
    }

    /**
     * True when the text parses as a JSON object or array.
     */
    public static boolean isJson(String text) {
        if (text == null)
            return false;
        String s = text.trim();
        try {
            // Only objects and arrays count. Valid JSON such as 42 or "x" returns false, and so
            // does a lone "{" because its parse throws.
            if (s.startsWith("{")) {
                new JSONObject(s);
                return true;
            }
            if (s.startsWith("[")) {
                new JSONArray(s);
                return true;
            }
        } catch (JSONException ignored) {
        }
        return false;
    }
}
