/*
 * Immutable snapshot of one game for a games timeline, covering identity, start time, teams and
 * field, camera setup, upload and processing progress, and sport, division and render settings.
 * The constructor stores every argument as given and does no checks, so any of them may be null.
 * The getters hand back those same references, so the two ArrayList fields stay modifiable by
 * anyone holding the record even though the fields are final.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;

/*
 * Provide game information available in games timeline (lite version of GameRecord)
 */
public final class LiteGameRecord {
    public final long mGameId;
    public final String mName;
    public final long mStartTime;
    public final ArrayList<LiteTeamRecord> mTeams;
    public final GameField mField;
    public final String mPiNumber;
    /**
     * mLinkedGameId and mIsSecondLinked are independent arguments. The constructor does not check
     * them against each other or against mGameId.
     */
    public final long mLinkedGameId;
    public final boolean mIsSecondLinked;

    public final String mStatus;
    public final long mApproxHalfDuration;
    // Should be enum class declared in lib (used "normal_5point", "mobile_2point")
    public final String mCameraType;
    // Id of sensor with single camera (BB, Goal, etc.). For panorama camera id empty
    public final String mCameraPiId;
    public final boolean mVideoFilesUploaded;
    public final boolean mSensorDataUploaded;
    public final long mRevision;
    /**
     * mProcStages and mProcPercent are both stored as given. Nothing here derives the percent from
     * the stages.
     */
    public final ArrayList<GameProcStage> mProcStages;
    public final long mProcPercent;
    public final VsessionSet mVideoSet;
    // "american_football", "soccer"
    public final String mSportType;
    // "seven_vs_seven", "eleven_vs_eleven"
    public final String mDivisionType;
    // "panoramic_full_frame", "panoramic", "cropped", "cropped_iphone", "follow_the_ball"
    public final String mRenderType;

    // Render type: "panoramic_full_frame", "panoramic", "cropped", "cropped_iphone", "follow_the_ball"
    public static final String RENDER_TYPE_FULL_FRAME = "panoramic_full_frame";

    /**
     * @param piNumber Some games are not hard-wired to any camera (i.e. smart phone games).
     */
    public LiteGameRecord(
            long gameId,
            String name,
            long startTime,
            ArrayList<LiteTeamRecord> teams,
            GameField field,
            String piNumber,
            long linkedGameId,
            boolean isSecondLinked,
            String status,
            long approxHalfDuration,
            String cameraType,
            String cameraPiId,
            boolean videoFilesUploaded,
            boolean sensorDataUploaded,
            long revision,
            ArrayList<GameProcStage> procStages,
            long procPercent,
            VsessionSet videoSet,
            String sportType,
            String divisionType,
            String renderType
    ) {
        // List and object arguments are stored by reference, not copied, so later changes the
        // caller makes to them show through this record.
        this.mGameId = gameId;
        this.mName = name;
        this.mStartTime = startTime;
        this.mTeams = teams;
        this.mField = field;
        this.mPiNumber = piNumber;
        this.mLinkedGameId = linkedGameId;
        this.mIsSecondLinked = isSecondLinked;
        this.mStatus = status;
        this.mApproxHalfDuration = approxHalfDuration;
        this.mCameraType = cameraType;
        this.mCameraPiId = cameraPiId;
        this.mVideoFilesUploaded = videoFilesUploaded;
        this.mSensorDataUploaded = sensorDataUploaded;
        this.mRevision = revision;
        this.mProcStages = procStages;
        this.mProcPercent = procPercent;
        this.mVideoSet = videoSet;
        this.mSportType = sportType;
        this.mDivisionType = divisionType;
        this.mRenderType = renderType;
    }

    /**
     * Each getter returns its public field unchanged, so reading the field directly gives the same
     * value.
     */
    public long getApproxHalfDuration() { return mApproxHalfDuration; }

    public String getCameraPiId() { return mCameraPiId; }

    public String getCameraType() { return mCameraType; }

    public String getDivisionType() { return mDivisionType; }

    public GameField getField() { return mField; }

    public long getGameId() {
        return mGameId;
    }

    public boolean getIsSecondLinked() { return mIsSecondLinked; }

    public long getLinkedGameId() { return mLinkedGameId; }

    public String getName() {
        return mName;
    }

    public String getPiNumber() {
        return mPiNumber;
    }

    public long getProcPercent() { return mProcPercent; }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this record's stage
     * list.
     */
    public ArrayList<GameProcStage> getProcStages() { return mProcStages;}

    /**
     * Compare the result with RENDER_TYPE_FULL_FRAME using equals, not ==, because the string is
     * whatever the constructor received.
     */
    public String getRenderType() { return mRenderType; }

    public long getRevision() { return mRevision; }

    public boolean getSensorDataUploaded() { return mSensorDataUploaded; }

    public String getSportType() { return mSportType; }

    public long getStartTime() { return mStartTime; }

    public String getStatus() { return mStatus; }

    /**
     * Same shared list the constructor received, not a copy.
     */
    public ArrayList<LiteTeamRecord> getTeams() {
        return mTeams;
    }

    public boolean getVideoFilesUploaded() { return mVideoFilesUploaded; }

    public VsessionSet getVideoSet() { return mVideoSet; }
}
