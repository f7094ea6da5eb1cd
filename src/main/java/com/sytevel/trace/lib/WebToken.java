/*
 * Holds a token string with its timestamp, user id and expiration date, each set once in the
 * constructor. No code here compares the expiration date with the current time or checks one field
 * against another.
 */
package com.sytevel.trace.lib;

public final class WebToken {
  public final String mToken;

  public final long mTimestamp;

  public final long mUserId;

  public final long mExpirationDate;

  public WebToken(String token, long timestamp, long userId, long expirationDate) {
    this.mToken = token;
    this.mTimestamp = timestamp;
    this.mUserId = userId;
    this.mExpirationDate = expirationDate;
  }

  public long getExpirationDate() {
    return mExpirationDate;
  }

  public long getTimestamp() {
    return mTimestamp;
  }

  public String getToken() {
    return mToken;
  }

  public long getUserId() {
    return mUserId;
  }
}
