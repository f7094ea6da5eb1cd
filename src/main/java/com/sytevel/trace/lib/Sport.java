/*
 * Immutable pair of a sport's display name and key string, set once and read through getters.
 */
package com.sytevel.trace.lib;

public final class Sport {

    public final String mKey; /* const */
    public final String mName; /* const */

    /**
     * Name comes before key in the parameters, which is the reverse of the field order.
     */
    public Sport(String name, String key)
    {
        mName = name;
        mKey = key;
    }

    public String getKey() {
        return mKey;
    }

    public String getName() {
        return mName;
    }

}
