/*
 * A string map whose chainable put converts any value with String.valueOf and keeps null as null.
 */
package com.dalvatra.lib.net.request;

import java.util.HashMap;

/**
 * Request parameters; values of any type are kept as their string form.
 */
public class RequestParams extends HashMap<String, String> {

    public RequestParams put(String key, Object value) {
        super.put(key, value == null ? null : String.valueOf(value));
        return this;
    }
}
