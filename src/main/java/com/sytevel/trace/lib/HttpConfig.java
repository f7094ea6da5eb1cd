/*
 * Immutable bundle of a scheme, a host, an api string and two token/secret pairs, set by the
 * constructor and exposed through getters.
 */
package com.sytevel.trace.lib;

/**
 * Server address and authentication tokens for API requests.
 */
public final class HttpConfig {
    public final String mScheme;

    public final String mHost;

    public final String mApi;

    public final String mConsumerToken;

    public final String mConsumerSecret;

    public final String mAccessToken;

    public final String mAccessSecret;

    /**
     * Each argument is stored as given, without null or empty checks. The two secrets are held as
     * plain String fields that any caller can read through the public fields or the getters.
     */
    public HttpConfig(
            String scheme,
            String host,
            String api,
            String consumerToken,
            String consumerSecret,
            String accessToken,
            String accessSecret) {
        mScheme = scheme;
        mHost = host;
        mApi = api;
        mConsumerToken = consumerToken;
        mConsumerSecret = consumerSecret;
        mAccessToken = accessToken;
        mAccessSecret = accessSecret;
    }

    public String getAccessSecret() {
        return mAccessSecret;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getApi() {
        return mApi;
    }

    public String getConsumerSecret() {
        return mConsumerSecret;
    }

    public String getConsumerToken() {
        return mConsumerToken;
    }

    public String getHost() {
        return mHost;
    }

    public String getScheme() {
        return mScheme;
    }

}
