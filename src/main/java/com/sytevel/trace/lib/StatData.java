/*
 * Adds a lazily built key-to-JsValue lookup over the inherited JSON string. Api.jsonMap builds the
 * map on first use, and merge adds more entries under dot-prefixed keys.
 */
package com.sytevel.trace.lib;

import java.util.Map;

public class StatData extends StatDataBase {

    private Map<String, JsValue> keyValueMap;

    /**
     * Returns null for an absent key, following Map.get.
     */
    public JsValue getValue(String key)
    {
        if (keyValueMap == null) {
            initKeyValue();
        }

        return keyValueMap.get(key);
    }

    public void merge(String key)
    {
        // Building the map first keeps the put calls below from hitting a null map.
        if (keyValueMap == null) {
            initKeyValue();
        }

        for (Map.Entry<String, JsValue> entry : Api.jsonMap(key, mJsonData).entrySet())
        {
            // Each merged entry is stored as key + "." + entry key; for example, merge("speed")
            // with an entry "max" stores "speed.max", overwriting any earlier value under that
            // name.
            keyValueMap.put(key + "." + entry.getKey(), entry.getValue());
        }
    }

    public StatData(long statId, long statableId, StatableTypeEnum statableType, String statableKey, String jsonData)
    {
        super(statId, statableId, statableType, statableKey, jsonData);
    }

    private void initKeyValue()
    {
        keyValueMap = Api.jsonMap("", mJsonData);
    }
}
