package com.sytevel.trace.lib;

import android.os.Handler;
import android.os.Looper;

/**
 * The core's event loop on Android: every posted task runs on the main looper, so the listeners
 * the core calls from its tasks may set LiveData values directly.
 */
public class AndroidEventLoop extends EventLoop {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void post(AsyncTask task) {
        handler.post(task::execute);
    }
}
