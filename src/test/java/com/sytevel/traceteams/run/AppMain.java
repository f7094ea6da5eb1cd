package com.sytevel.traceteams.run;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app the way a user would, with Robolectric as the "device": launcher activity, then the
 * steps given in -Dapp.steps, comma separated: a view-id name clicks it, "id=text" types text into it,
 * "text:Label" clicks the view (or the link in a text) showing Label ("Label#2": the second such view), "back" presses Back, "wait:ms" lets that much time pass,
 * "long:id" long-presses a view, "sleep:ms" waits that long in real time (work on other threads).
 * After each step it prints what the screen shows and, with -Drobolectric.graphicsMode=NATIVE, writes a PNG.
 * Run: mvn -q test-compile exec:exec@app -Dapp.steps=loginBut
 */
public final class AppMain {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(AppSession.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
