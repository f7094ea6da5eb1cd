/*
 * Immutable record of a division with its id, title, owner flag and type string. The constructor
 * takes the title before the owner flag, an order that differs from the field declarations, so
 * positional calls must follow the parameter list.
 */
package com.sytevel.trace.lib;

public final class Division
{
    public final long mDivisionId;
    public final boolean mIsOwner;
    public final String mTitle;
    public final String mType;

    public Division(long divisionId, String title, boolean isOwner, String type)
    {
        this.mDivisionId = divisionId;
        this.mTitle = title;
        this.mIsOwner = isOwner;
        this.mType = type;
    }

    public long getDivisionId()
    {
        return this.mDivisionId;
    }

    public boolean getIsOwner()
    {
        return this.mIsOwner;
    }

    public String getTitle()
    {
        return this.mTitle;
    }

    public String getType()
    {
        return this.mType;
    }
}
