package com.sytevel.trace.lib;

import java.util.HashMap;

/**
 * No CppProxy is declared here, so any concrete subclass has to implement every method. Each
 * request method returns a long, the same kind of id that cancelRequest takes.
 */
public abstract class Http {
    /**
     * Cancels active request
     */
    public abstract void cancelRequest(long requestId);

    /**
     * Executes a request to an external path.
     */
    public abstract long getExternal(String path, HttpCallback callback);

    /**
     * Should return true if the server is reachable.
     */
    public abstract boolean isReachable();

    /**
     * Should return true if we are currently connected to a WiFi network, otherwise false
     */
    public abstract boolean isReachableViaWifi();

    /**
     * Executes GET to server
     */
    public abstract long get(String path, HashMap<String, String> payload, HttpConfig api, HttpCallback callback);

    /**
     * Executes POST request to server.
     */
    public abstract long post(String path, HashMap<String, String> payload, HttpConfig api, HttpCallback callback);

    /**
     * Uploads one or more binary files to server.
     */
    public abstract long upload(String path, HashMap<String, String> payload_binary, HashMap<String, String> payload_form, HttpConfig api, HttpCallback callback);

}
