package com.sytevel.trace.lib;

/**
 * Upload manager's status
 */
public final class UploadManagerStatus {
    /**
     * Whether uploading is in progress
     */
    public final boolean mIsUploading;

    /**
     * Current uploading progress
     */
    public final double mUploadProgress;

    /**
     * Total UploadFile's count
     */
    public final long mFilesTotal;

    /**
     * UploadFiles completed count
     */
    public final long mFilesCompleted;

    /**
     * UploadFiles failed count
     */
    public final long mFilesFailed;

    /**
     * Video counters follow the same total, completed, failed pattern as files and comments.
     */
    public final long mVideosTotal;

    public final long mVideosCompleted;

    public final long mVideosFailed;

    /**
     * Total UploadComment's count
     */
    public final long mCommentsTotal;

    /**
     * UploadComment completed count
     */
    public final long mCommentsCompleted;

    /**
     * UploadComment failed count
     */
    public final long mCommentsFailed;

    /**
     * Last uploaded visit identifier
     */
    public final long mLastUploadedVisitId;

    /**
     * Twelve positional values: three counters each for files, videos and comments, always in
     * total, completed, failed order, so misplacing one compiles silently.
     */
    public UploadManagerStatus(boolean isUploading, double uploadProgress, long filesTotal, long filesCompleted, long filesFailed, long videosTotal, long videosCompleted, long videosFailed, long commentsTotal, long commentsCompleted, long commentsFailed, long lastUploadedVisitId) {
        this.mIsUploading = isUploading;
        this.mUploadProgress = uploadProgress;
        // Counts are stored as given; nothing here keeps completed plus failed within total.
        this.mFilesTotal = filesTotal;
        this.mFilesCompleted = filesCompleted;
        this.mFilesFailed = filesFailed;
        this.mVideosTotal = videosTotal;
        this.mVideosCompleted = videosCompleted;
        this.mVideosFailed = videosFailed;
        this.mCommentsTotal = commentsTotal;
        this.mCommentsCompleted = commentsCompleted;
        this.mCommentsFailed = commentsFailed;
        // Only the last uploaded visit identifier is kept, not a list.
        this.mLastUploadedVisitId = lastUploadedVisitId;
    }

    /**
     * UploadComment completed count
     */
    public long getCommentsCompleted() {
        return mCommentsCompleted;
    }

    /**
     * UploadComment failed count
     */
    public long getCommentsFailed() {
        return mCommentsFailed;
    }

    /**
     * Total UploadComment's count
     */
    public long getCommentsTotal() {
        return mCommentsTotal;
    }

    /**
     * UploadFiles completed count
     */
    public long getFilesCompleted() {
        return mFilesCompleted;
    }

    /**
     * UploadFiles failed count
     */
    public long getFilesFailed() {
        return mFilesFailed;
    }

    /**
     * Total UploadFile's count
     */
    public long getFilesTotal() {
        return mFilesTotal;
    }

    /**
     * The uploading flag is kept apart from the counters; nothing here derives it from them.
     */
    public boolean getIsUploading() {
        return mIsUploading;
    }

    /**
     * Last uploaded visit identifier
     */
    public long getLastUploadedVisitId() {
        return mLastUploadedVisitId;
    }

    /**
     * Current uploading progress
     */
    public double getUploadProgress() {
        return mUploadProgress;
    }

    public long getVideosCompleted() {
        return mVideosCompleted;
    }

    public long getVideosFailed() {
        return mVideosFailed;
    }

    public long getVideosTotal() {
        return mVideosTotal;
    }
}
