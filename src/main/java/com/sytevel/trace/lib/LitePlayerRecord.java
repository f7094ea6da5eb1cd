/*
 * Immutable summary of one player: user identity, display names, jersey and trace numbers, picture
 * link, email, and the ids tying the player to a team entry and a game entry. The constructor
 * stores each argument as given, and every getter returns its field.
 */
package com.sytevel.trace.lib;

public final class LitePlayerRecord {
    public final long mUserId;
    public final String mFirstName;
    public final String mLastName;
    public final String mAbbr;
    public final String mJerseyNumber;
    // @c TraceNumber:trace-ti number given to tracked player (and stored in local db)
    // @c FullNumber: jersey number from profile or trace-ti number for untracked
    public final String mFullTraceNumber;
    /**
     * Kept separately from mFullTraceNumber. The constructor does not check that the two agree.
     */
    public final int mTraceNumber;
    public final String mUserpic100;
    public final String mEmail;
    /**
     * This id and mGamePlayerId are stored apart from mUserId. None of the three is derived from
     * another.
     */
    public final long mTeamPlayerId;
    public final long mGamePlayerId;

    public LitePlayerRecord(
            long userId,
            String firstName,
            String lastName,
            String abbr,
            String jerseyNumber,
            String fullTraceNumber,
            int traceNumber,
            String userpic100,
            String email,
            long teamPlayerId,
            long gamePlayerId) {
        this.mUserId = userId;
        this.mFirstName = firstName;
        this.mLastName = lastName;
        this.mAbbr = abbr;
        this.mJerseyNumber = jerseyNumber;
        this.mFullTraceNumber = fullTraceNumber;
        this.mTraceNumber = traceNumber;
        this.mUserpic100 = userpic100;
        this.mEmail = email;
        this.mTeamPlayerId = teamPlayerId;
        this.mGamePlayerId = gamePlayerId;
    }

    public String getAbbr() { return mAbbr; }

    public String getEmail() { return mEmail; }

    public String getFirstName() { return mFirstName; }

    public String getFullTraceNumber() { return mFullTraceNumber; }

    public long getGamePlayerId() { return mGamePlayerId; }

    public String getJerseyNumber() { return mJerseyNumber; }

    public String getLastName() { return mLastName; }

    public long getTeamPlayerId() { return mTeamPlayerId; }

    public int getTraceNumber() { return mTraceNumber; }

    public long getUserId() { return mUserId; }

    public String getUserpic100() { return mUserpic100; }
}
