package com.sytevel.trace.lib;

/**
 * A class that describes a file that should be uploaded to a specific destination that is supported
 * by at least one of the clouds.
 */
public final class CloudUpload {
    /**
     * Values for mType; the constructor accepts any other number unchecked.
     */
    public static final long UPLOAD_TYPE = 0L;
    public static final long DOWNLOAD_TYPE = 1L;

    /** A unique ID for each upload or download. */
    public final long mUploadId;

    public final long mGameId;
    public final long mTaskId;

    /** The path to the file to upload */
    public final String mFromFile;

    /**
     * A string with information on where to upload the file. This string will have a format
     * appropriate for the service that the file will be uploaded to.
     */
    public final String mTo;

    /**
     * Bucket name is needed by clouds that use buckets for uploading instead of a directory
     * structure. Otherwise it can just be an empty string. */
    public final String mBucket;

    /**
     * Flag used to indicate that the upload is completed.
     */
    public final boolean mComplete;

    /**
     * 0 means upload, 1 means download
     */
    public final long mType;

    public CloudUpload(long uploadId, long gameId, long taskId, String fromFile, String to, String bucket, boolean complete, long type)
    {
        this.mUploadId = uploadId;
        this.mGameId = gameId;
        this.mTaskId = taskId;
        this.mFromFile = fromFile;
        this.mTo = to;
        this.mBucket = bucket;
        this.mComplete = complete;
        this.mType = type;
    }

    /**
     * Every field takes part, so the same upload before and after mComplete flips is not equal.
     * mFromFile, mTo and mBucket must be non-null or this throws.
     */
    public boolean equals(Object obj)
    {
        boolean result = false;
        if (!(obj instanceof CloudUpload)) {
            return result;
        }
        CloudUpload other = (CloudUpload)obj;
        if ((this.mUploadId == other.mUploadId) && (this.mGameId == other.mGameId) && (this.mTaskId == other.mTaskId) && (this.mFromFile.equals(other.mFromFile)) && (this.mTo.equals(other.mTo)) && (this.mBucket.equals(other.mBucket)) && (this.mComplete == other.mComplete) && (this.mType == other.mType)) {
            result = true;
        }
        return result;
    }

    public String getBucket()
    {
        return this.mBucket;
    }

    public boolean getComplete()
    {
        return this.mComplete;
    }

    public String getFromFile()
    {
        return this.mFromFile;
    }

    public long getGameId()
    {
        return this.mGameId;
    }

    public long getTaskId()
    {
        return this.mTaskId;
    }

    public String getTo()
    {
        return this.mTo;
    }

    public long getType()
    {
        return this.mType;
    }

    public long getUploadId()
    {
        return this.mUploadId;
    }

    /**
     * Uses the 17/31 scheme (527 = 17 * 31) and must stay in step with equals. Each long folds as
     * v ^ (v >>> 32), because >>> binds before ^. For example, uploadId 0x100000001 folds to 0,
     * leaving 527.
     */
    public int hashCode()
    {
        int hash = 527 + (int)(this.mUploadId ^ this.mUploadId >>> 32);
        hash = 31 * hash + (int)(this.mGameId ^ this.mGameId >>> 32);
        hash = 31 * hash + (int)(this.mTaskId ^ this.mTaskId >>> 32);
        hash = 31 * hash + this.mFromFile.hashCode();
        hash = 31 * hash + this.mTo.hashCode();
        hash = 31 * hash + this.mBucket.hashCode();
        hash = 31 * hash + (this.mComplete ? 1 : 0);
        hash = 31 * hash + (int)(this.mType ^ this.mType >>> 32);
        return hash;
    }
}
