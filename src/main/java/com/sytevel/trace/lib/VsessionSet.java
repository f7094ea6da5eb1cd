/*
 * Bundles a list of CameraSessionSet, a long time, a TinyGameRecord and an active flag. The
 * constructor stores the given camera list itself, so the caller and the holder share one list
 * that either side can change.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;

public final class VsessionSet {
  public final ArrayList<CameraSessionSet> mCameras;

  public final long mTime;

  public final TinyGameRecord mGame;

  public final boolean mIsActive;

  public VsessionSet(ArrayList<CameraSessionSet> cameras, long time,
      TinyGameRecord game, boolean isActive) {
    this.mCameras = cameras;
    this.mTime = time;
    this.mGame = game;
    this.mIsActive = isActive;
  }

  public ArrayList<CameraSessionSet> getCameras() {
    return mCameras;
  }

  public TinyGameRecord getGame() {
    return mGame;
  }

  public boolean getIsActive() {
    return mIsActive;
  }

  public long getTime() {
    return mTime;
  }
}
