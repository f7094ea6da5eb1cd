/*
 * Abstract hook with one method, post, that takes an AsyncTask; each subclass supplies what
 * posting does.
 */
package com.sytevel.trace.lib;

public abstract class EventLoop {

    public abstract void post(AsyncTask task);
}
