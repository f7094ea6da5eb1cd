/*
 * Describes one team as an immutable record of nine fields, with equals and hashCode covering all
 * of them so instances work as set elements and map keys. The SPORT_ constants name string values
 * for mSportType; since the field is a String compared with equals, matching is exact and
 * case-sensitive, and the constructor accepts any value.
 */
package com.sytevel.trace.lib;

public final class Team {

    public final static String SPORT_SOCCER = "soccer";
    public final static String SPORT_BASEBALL = "baseball";
    /**
     * SPORT_TRUE_BASEBALL is a separate value from SPORT_BASEBALL, so code comparing mSportType
     * must test for each one explicitly.
     */
    public final static String SPORT_TRUE_BASEBALL = "true_baseball";

    public final long mTeamId;
    public final String mTeamName;
    public final String mTitle;
    public final String mAbbr;
    public final String mOrganizationName;
    public final String mLeagueName;
    public final String mLogoUrl;
    public final long mCurrentStatId;
    public final String mSportType;

    /**
     * No argument is validated; the seven String arguments must be non-null, because equals and
     * hashCode dereference them.
     */
    public Team(long teamId, String teamName, String title, String abbr, String organizationName, String leagueName, String logoUrl, long currentStatId, String sportType) {
        this.mTeamId = teamId;
        this.mTeamName = teamName;
        this.mTitle = title;
        this.mAbbr = abbr;
        this.mOrganizationName = organizationName;
        this.mLeagueName = leagueName;
        this.mLogoUrl = logoUrl;
        this.mCurrentStatId = currentStatId;
        this.mSportType = sportType;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Team)) {
            return false;
        }
        Team o = (Team)other;
        // mTeamId is compared first, so teams with different ids return false before any string is
        // compared.
        return this.mTeamId == o.mTeamId
                && this.mTeamName.equals(o.mTeamName)
                && this.mTitle.equals(o.mTitle)
                && this.mAbbr.equals(o.mAbbr)
                && this.mOrganizationName.equals(o.mOrganizationName)
                && this.mLeagueName.equals(o.mLeagueName)
                && this.mLogoUrl.equals(o.mLogoUrl)
                && this.mCurrentStatId == o.mCurrentStatId
                && this.mSportType.equals(o.mSportType);
    }

    @Override
    public int hashCode() {
        // The fields are mixed in the same order equals uses; for example, a team id of 7 gives
        // 31*17+7 = 534 before the team name is added.
        int result = 17;
        result = 31 * result + (int) (mTeamId ^ (mTeamId >>> 32));
        result = 31 * result + mTeamName.hashCode();
        result = 31 * result + mTitle.hashCode();
        result = 31 * result + mAbbr.hashCode();
        result = 31 * result + mOrganizationName.hashCode();
        result = 31 * result + mLeagueName.hashCode();
        result = 31 * result + mLogoUrl.hashCode();
        result = 31 * result + (int) (mCurrentStatId ^ (mCurrentStatId >>> 32));
        result = 31 * result + mSportType.hashCode();
        return result;
    }

    public String getAbbr() {
        return mAbbr;
    }

    public long getCurrentStatId() {
        return mCurrentStatId;
    }

    public String getLeagueName() {
        return mLeagueName;
    }

    public String getLogoUrl() {
        return mLogoUrl;
    }

    public String getOrganizationName() {
        return mOrganizationName;
    }

    public String getSportType() {
        return mSportType;
    }

    public long getTeamId() {
        return mTeamId;
    }

    public String getTeamName() {
        return mTeamName;
    }

    public String getTitle() {
        return mTitle;
    }

}
