/*
 * Immutable record of one stat: its id, the id, type and key of the thing it belongs to, and its
 * data as a raw JSON string. StatData extends it to parse that string on demand.
 */
package com.sytevel.trace.lib;

public class StatDataBase {

    /**
     * Kept unparsed; StatData reads it through Api.jsonMap only when a value is first requested.
     */
    public final String mJsonData; /* const */
    public final long mStatId; /* const */
    public final long mStatableId; /* const */
    public final String mStatableKey; /* const */
    public final StatableTypeEnum mStatableType; /* const */

    /**
     * All five values are stored as given, with no null checks, so a null jsonData reaches the
     * JSON parsing in StatData.
     */
    public StatDataBase(long statId, long statableId, StatableTypeEnum statableType, String statableKey, String jsonData)
    {
        mStatId = statId;
        mStatableId = statableId;
        mStatableType = statableType;
        mStatableKey = statableKey;
        mJsonData = jsonData;
    }

    public String getJsonData() {
        return mJsonData;
    }

    public long getStatId() {
        return mStatId;
    }

    public long getStatableId() {
        return mStatableId;
    }

    public String getStatableKey() {
        return mStatableKey;
    }

    public StatableTypeEnum getStatableType() {
        return mStatableType;
    }

}
