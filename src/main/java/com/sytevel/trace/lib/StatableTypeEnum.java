/*
 * Lists the kinds of thing a stat can belong to, carried in StatDataBase.mStatableType.
 */
package com.sytevel.trace.lib;

public enum StatableTypeEnum {
    TYPE_NONE,
    TYPE_PLAYER,
    TYPE_TEAM,
    TYPE_PLAYER_SESSION,
    TYPE_TEAM_SESSION
}
