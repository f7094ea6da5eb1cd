package com.sytevel.trace.lib;

/**
 * Upload comment
 */
public final class UploadComment {
    /**
     * Upload comment identifier
     */
    public final long mUploadCommentId;

    /**
     * Upload data file name
     */
    public final String mDataFile;

    /**
     * Upload image file name
     */
    public final String mImageFile;

    /**
     * Comment text
     */
    public final String mComment;

    /**
     * Equipment
     */
    public final String mEquipment;

    /**
     * Whether needs to share the comment on facebook
     */
    public final boolean mShareFacebook;

    /**
     * Whether needs to share the comment on twitter
     */
    public final boolean mShareTwitter;

    /**
     * Kept alongside the comment identifier; nothing here checks either value.
     */
    public final long mVisitId;

    /**
     * Eight arguments in fixed order; the two share flags are adjacent booleans and several
     * strings sit next to each other, so a swap compiles silently.
     */
    public UploadComment(long uploadCommentId, String dataFile, String imageFile, String comment, String equipment, boolean shareFacebook, boolean shareTwitter, long visitId) {
        this.mUploadCommentId = uploadCommentId;
        this.mDataFile = dataFile;
        this.mImageFile = imageFile;
        this.mComment = comment;
        this.mEquipment = equipment;
        // Each share flag is independent; both, one or neither may be set.
        this.mShareFacebook = shareFacebook;
        this.mShareTwitter = shareTwitter;
        this.mVisitId = visitId;
    }

    /**
     * Comment text
     */
    public String getComment() {
        return mComment;
    }

    /**
     * Upload data file name
     */
    public String getDataFile() {
        return mDataFile;
    }

    /**
     * Equipment
     */
    public String getEquipment() {
        return mEquipment;
    }

    /**
     * Upload image file name
     */
    public String getImageFile() {
        return mImageFile;
    }

    /**
     * Whether needs to share the comment on facebook
     */
    public boolean getShareFacebook() {
        return mShareFacebook;
    }

    /**
     * Whether needs to share the comment on twitter
     */
    public boolean getShareTwitter() {
        return mShareTwitter;
    }

    public long getUploadCommentId() {
        return mUploadCommentId;
    }

    public long getVisitId() {
        return mVisitId;
    }
}
