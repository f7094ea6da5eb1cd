/*
 * Checks the Android event-loop pieces. AndroidEventLoop must run a task posted from another
 * thread on the main looper, and only once that looper is idled. AndroidThreadLauncher must run a
 * task on a new thread with the given name.
 */
package com.sytevel.trace.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AndroidEventLoopTest {

    @Test
    public void eventLoopRunsTasksOnMainLooperAndLauncherOnNamedThread() throws Exception {
        List<Looper> ran = new ArrayList<>();
        // Posting from a separate thread tests the handoff, and join ensures the post call has
        // returned before the count is checked.
        Thread poster = new Thread(() -> new AndroidEventLoop().post(new AsyncTask() {
            @Override
            public void execute() {
                ran.add(Looper.myLooper());
            }
        }));
        poster.start();
        poster.join();
        // Nothing has run yet because the main looper has not been idled.
        assertEquals(0, ran.size());
        shadowOf(Looper.getMainLooper()).idle();
        // Looper.myLooper inside the task shows the task ran on the main looper's thread.
        assertEquals(List.of(Looper.getMainLooper()), ran);

        BlockingQueue<String> threads = new LinkedBlockingQueue<>();
        new AndroidThreadLauncher().startThread("core-worker", new AsyncTask() {
            @Override
            public void execute() {
                threads.add(Thread.currentThread().getName());
            }
        });
        // poll waits up to ten seconds and returns null on timeout, which fails the comparison
        // instead of hanging.
        assertEquals("core-worker", threads.poll(10, TimeUnit.SECONDS));
    }
}
