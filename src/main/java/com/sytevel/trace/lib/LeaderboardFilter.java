/*
 * Immutable set of leaderboard filter values (stat, location id, sport, gender, age, season and
 * following), all kept as Strings and set once by the constructor.
 */
package com.sytevel.trace.lib;

/**
 * Filters applied to the leaderboard.
 */
public final class LeaderboardFilter {
    public final String mStat;

    public final String mLocationId;

    public final String mSport;

    public final String mGender;

    public final String mAge;

    public final String mSeason;

    public final String mFollowing;

    /**
     * Even following is a String, not a boolean. The constructor stores each value as given and
     * does not check it against any list of choices.
     */
    public LeaderboardFilter(
            String stat,
            String locationId,
            String sport,
            String gender,
            String age,
            String season,
            String following) {
        mStat = stat;
        mLocationId = locationId;
        mSport = sport;
        mGender = gender;
        mAge = age;
        mSeason = season;
        mFollowing = following;
    }

    public String getAge() {
        return mAge;
    }

    public String getFollowing() {
        return mFollowing;
    }

    public String getGender() {
        return mGender;
    }

    public String getLocationId() {
        return mLocationId;
    }

    public String getSeason() {
        return mSeason;
    }

    public String getSport() {
        return mSport;
    }

    public String getStat() {
        return mStat;
    }

}
