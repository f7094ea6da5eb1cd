package com.sytevel.trace.lib;

/**
 * Starts each task the core asks for on a new thread carrying the name the core gives it.
 */
public class AndroidThreadLauncher extends ThreadLauncher {

    @Override
    public void startThread(String threadName, AsyncTask task) {
        new Thread(task::execute, threadName).start();
    }
}
