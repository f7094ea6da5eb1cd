/*
 * Drives MainActivity under Robolectric to check three of its duties: offering a downloaded in-app
 * update through a snackbar whose action starts the install, logging only unsuccessful update-flow
 * results to the logger's queue, and holding a speech service while started, then releasing it on
 * stop. Each test builds its own activity and runs the main looper until idle so posted work
 * completes. It then inspects views, the activity's fields or the shadow application's bound
 * service connections.
 */
package com.sytevel.traceteams;

import static com.sytevel.traceteams.GameScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;

import app.trace.SlackLogger;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void aDownloadedUpdateIsOfferedAndRestartInstallsIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idle();
        // No update is known yet, so no snackbar action exists before the update steps below.
        assertNull(activity.findViewById(com.google.android.material.R.id.snackbar_action));

        // The activity's component is cast to FakeAppUpdateManager, so the update's availability,
        // acceptance and download are scripted one step at a time rather than coming from the
        // store.
        FakeAppUpdateManager play = (FakeAppUpdateManager) activity.getComponent();
        play.setUpdateAvailable(2);
        AppUpdateInfo info = play.getAppUpdateInfo().getResult();
        play.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, activity.UPDATE_REQUEST_CODE);
        play.userAcceptsUpdate();
        play.downloadStarts();
        play.downloadCompletes();
        // The test relies on this pause and resume cycle, followed by idling, to bring up the
        // completed download before it looks for the snackbar.
        controller.pause().resume();
        idle();

        Button restart = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("RESTART", restart.getText().toString());
        assertEquals("An update has just been downloaded.",
                ((SnackbarContentLayout) restart.getParent()).getMessageView().getText().toString());
        restart.performClick();
        idle();
        // Tapping RESTART must complete the flexible update, which the fake manager reports by
        // making its install splash screen visible.
        assertTrue(play.isInstallSplashScreenVisible());
    }

    @Test
    public void onlyAFailedUpdateResultIsLogged() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The queue size is taken after startup so that messages logged while starting are not
        // counted.
        int queued = SlackLogger.INSTANCE.messageQueue.size();

        activity.onActivityResult(activity.UPDATE_REQUEST_CODE, Activity.RESULT_OK, null);
        // A RESULT_OK result adds nothing to the queue; RESULT_CANCELED, whose value is 0, adds a
        // message ending in that code.
        assertEquals(queued, SlackLogger.INSTANCE.messageQueue.size());
        activity.onActivityResult(activity.UPDATE_REQUEST_CODE, Activity.RESULT_CANCELED, null);
        assertTrue(SlackLogger.INSTANCE.messageQueue.last().text.endsWith(":x: Version Update flow failed! Result code: 0"));
    }

    @Test
    public void theSpeechServiceIsHeldWhileStartedAndReleasedOnStop() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // After setup the connection has delivered a service; stop must both clear the field and
        // remove the connection from the application's bound connections.
        assertNotNull(controller.get().speechService);
        controller.stop();
        assertNull(controller.get().speechService);
        assertFalse(shadowOf(controller.get().getApplication()).getBoundServiceConnections().contains(controller.get().serviceConnection));
    }

    @Test
    public void stoppingBeforeTheServiceConnectsStillReleasesIt() {
        // Only create and start run, and stop follows before the looper idles, so the release is
        // checked before any service connection callback has been processed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
        controller.stop();
        idle();
        assertFalse(shadowOf(controller.get().getApplication()).getBoundServiceConnections().contains(controller.get().serviceConnection));
    }
}
