/*
 * Immutable pair of two strings compared by value, so equal pairs hash alike and can serve as map
 * keys or set members.
 */
package com.sytevel.trace.lib;

/**
 * Access token
 */
public final class Token {
    /**
     * Token
     */
    public final String mToken;

    /**
     * Secret
     */
    public final String mSecret;

    public Token(String token, String secret) {
        this.mToken = token;
        this.mSecret = secret;
    }

    /**
     * Returns false for null or non-Token objects; both fields of this object must be non-null,
     * since equals is called on them.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Token)) {
            return false;
        }
        Token o = (Token) other;
        return this.mToken.equals(o.mToken)
                && this.mSecret.equals(o.mSecret);
    }

    @Override
    public int hashCode() {
        // Example: token "a" (hash 97) and secret "b" (hash 98) give 31*17+97=624, then
        // 31*624+98=19442.
        int result = 17;
        result = 31 * result + mToken.hashCode();
        result = 31 * result + mSecret.hashCode();
        return result;
    }

    /**
     * Token
     */
    public String getToken() {
        return mToken;
    }

    /**
     * Secret
     */
    public String getSecret() {
        return mSecret;
    }
}
