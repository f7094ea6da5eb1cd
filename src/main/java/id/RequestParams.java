package id;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The parameters of one web-service call: plain name/value pairs, file parts, and whether the call
 * is OAuth-signed. The core asks for signing with the parameter "signed" ("1" or "true"), which is
 * not sent on.
 */
public final class RequestParams {
    public final Map<String, String> params = new LinkedHashMap<>();
    public final List<MultipartPart> parts = new ArrayList<>();
    public boolean signed;

    public void add(String key, String value) {
        if ("signed".equals(key)) {
            signed = "1".equals(value) || "true".equals(value);
        } else {
            params.put(key, value);
        }
    }
}
