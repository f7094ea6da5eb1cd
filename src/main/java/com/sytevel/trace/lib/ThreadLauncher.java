/*
 * Declares one hook for running an AsyncTask on a named thread.
 */
package com.sytevel.trace.lib;

public abstract class ThreadLauncher {

    public abstract void startThread(String threadName, AsyncTask task);
}
