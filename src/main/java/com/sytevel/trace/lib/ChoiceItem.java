/*
 * Immutable holder for one choice: a display name, a key for that name and a string value, each
 * exposed both as a public final field and through a getter.
 */
package com.sytevel.trace.lib;

public final class ChoiceItem
{
    public final String mName;
    public final String mNameKey;
    public final String mStringValue;

    public ChoiceItem(String name, String nameKey, String stringValue)
    {
        this.mName = name;
        this.mNameKey = nameKey;
        this.mStringValue = stringValue;
    }

    public String getName()
    {
        return this.mName;
    }

    public String getNameKey()
    {
        return this.mNameKey;
    }

    public String getStringValue()
    {
        return this.mStringValue;
    }
}
