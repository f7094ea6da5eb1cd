package org.matomo.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Matomo SDK's TrackMe: the query parameters of one tracking call.
 */
public class TrackMe {
    private final Map<String, String> params = new LinkedHashMap<>();

    public TrackMe set(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return this;
    }

    public String get(String key) {
        return params.get(key);
    }
}
