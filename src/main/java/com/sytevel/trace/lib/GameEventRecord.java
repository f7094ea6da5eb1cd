/*
 * Immutable record of one game event: a type string, two timestamps, a duration, an audio file
 * with an offset, a transcript and an int status. The constructor stores every value as given and
 * does not check type or status against the constants declared here.
 */
package com.sytevel.trace.lib;

public final class GameEventRecord {
    /**
     * Numerically the statuses run IDLE 0, TRANSCRIBING 1, TRANSCRIBED 2, though TRANSCRIBED is
     * declared first.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_TRANSCRIBED = 2;
    public static final int STATUS_TRANSCRIBING = 1;
    /**
     * Several values differ from their constant names, such as TYPE_END_FIRST_HALF being
     * "End1Half" and TYPE_UNKNOWN being lower case, so compare against these constants rather than
     * retyped strings.
     */
    public static final String TYPE_CHANCE = "Chance";
    public static final String TYPE_COACH_AUDIO = "CoachAudio";
    public static final String TYPE_CORNER_KICK = "CornerKick";
    public static final String TYPE_END_FIRST_HALF = "End1Half";
    public static final String TYPE_END_SECOND_HALF = "End2Half";
    public static final String TYPE_GOAL = "Goal";
    public static final String TYPE_PENALTY = "Penalty";
    public static final String TYPE_PENALTY_KICK = "PenaltyKick";
    public static final String TYPE_SHOT_ON_GOAL = "ShotOnGoal";
    public static final String TYPE_START_FIRST_HALF = "Start1Half";
    public static final String TYPE_START_SECOND_HALF = "Start2Half";
    public static final String TYPE_UNKNOWN = "unknown";
    public final String mType;
    /**
     * mNtpTime and mLocalTime are distinct longs; the constructor takes ntpTime before localTime.
     */
    public final long mNtpTime;
    public final long mLocalTime;
    public final long mDuration;
    public final String mAudioFile;
    public final long mAudioOffset;
    public final String mTranscript;
    public final int mStatus;

    public GameEventRecord(
            String type,
            long ntpTime,
            long localTime,
            long duration,
            String audioFile,
            long audioOffset,
            String transcript,
            int status) {
        this.mType = type;
        this.mNtpTime = ntpTime;
        this.mLocalTime = localTime;
        this.mDuration = duration;
        this.mAudioFile = audioFile;
        this.mAudioOffset = audioOffset;
        this.mTranscript = transcript;
        this.mStatus = status;
    }

    public String getAudioFile() {
        return mAudioFile;
    }

    public long getAudioOffset() {
        return mAudioOffset;
    }

    public long getDuration() {
        return mDuration;
    }

    public long getLocalTime() {
        return mLocalTime;
    }

    public long getNtpTime() {
        return mNtpTime;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getTranscript() {
        return mTranscript;
    }

    public String getType() {
        return mType;
    }
}
