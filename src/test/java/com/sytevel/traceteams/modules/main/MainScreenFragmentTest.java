/*
 * Robolectric tests for the main screen. Before each test, WeatherService starts with stations in
 * New York and Los Angeles, and a coach logs in with a team Hawks. After each test the service is
 * stopped. startOnMainScreen builds the activity and checks that it landed on the main screen. The
 * tests cover weather being fetched at the first GPS fix and not again while still fresh, the
 * analytics start event, and bottom navigation showing one of five children. They also cover the
 * children after recreation and the permission request with the dialog shown after a denial.
 */
package com.sytevel.traceteams.modules.main;

import static com.sytevel.traceteams.GameScreens.idle;
import static com.sytevel.traceteams.GameScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;
import app.trace.AnalyticsTracker;
import app.trace.LocationTracker;
import app.trace.WeatherData;
import app.trace.WeatherStore;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;
import com.sytevel.trace.lib.User;
import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.matomo.sdk.TrackMe;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import standin.core.StandInCore;
import standin.services.WeatherService;

@RunWith(RobolectricTestRunner.class)
public class MainScreenFragmentTest {
    private WeatherService weather;
    /**
     * Kept so the analytics test can compare the tracker's user id with this user's id.
     */
    private User user;

    @Before
    public void start() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        weather = WeatherService.start(app);
        weather.addStation(40.71, -74.01, "New York", 108.5, 12.4);
        // The two stations lie far apart, so the city in the result shows which fix the query
        // used.
        weather.addStation(34.05, -118.24, "Los Angeles", 71, 3);
        user = StandInCore.logIn("coach@example.com", "Pat", "Coach");
        StandInCore.addTeam("Hawks");
    }

    @After
    public void stop() {
        // Stopped after every test, so each test's @Before method starts a new service.
        weather.stop();
    }

    private static ActivityController<MainActivity> startOnMainScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling the main looper runs the navigation posted during setup before the destination is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.mainScreenFragment, Navigation.findNavController(controller.get(), R.id.nav_host_fragment)
                .getCurrentDestination().getId());
        return controller;
    }

    private static void gpsFix(double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        // The fix is delivered through the shadow of LocationTracker.INSTANCE's manager.
        shadowOf(LocationTracker.INSTANCE.locationManager).simulateLocation(fix);
    }

    @Test
    public void theMainScreenGetsTheWeatherWhereTheFirstGpsFixIs() throws Exception {
        startOnMainScreen();
        gpsFix(40.70, -74.0);
        // waitFor polls until the weather is stored, since it does not arrive within the fix call.
        waitFor(() -> WeatherStore.instance.latestWeather != null);

        // The fix at 40.70, -74.0 selects the New York station, and the stored WeatherData must
        // equal its readings and city.
        assertEquals(new WeatherData(108.5, 12.4, "New York"), WeatherStore.instance.latestWeather);
    }

    @Test
    public void resumesWaitingForAFixAskOnceAndFreshWeatherIsNotAskedAgain() throws Exception {
        ActivityController<MainActivity> controller = startOnMainScreen();
        // Two pause and resume rounds happen before any fix. The single query counted below shows
        // that the repeated resumes did not each ask again.
        controller.pause().resume().pause().resume();
        gpsFix(34.0, -118.2);
        waitFor(() -> WeatherStore.instance.latestWeather != null);
        // A resume and a fix near New York, after weather has already been stored, must not cause
        // a second query.
        controller.pause().resume();
        gpsFix(40.70, -74.0);
        // A real 300 ms sleep and an idle give any extra query time to arrive before the count.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one query was made, and the stored weather still comes from the Los Angeles fix.
        assertEquals(1, weather.queries().size());
        assertEquals("Los Angeles", WeatherStore.instance.latestWeather.city);
    }

    @Test
    public void theMainScreenReportsItsStartAsTheLoggedInUser() {
        startOnMainScreen();

        String userId = String.valueOf(user.getUserId());
        // The tracker's user id must be the logged-in user's id as a decimal string.
        assertEquals(userId, AnalyticsTracker.instance.matomoTracker.getUserId());
        List<TrackMe> sent = AnalyticsTracker.instance.matomoTracker.getQueue();
        // The first queued event in category And>Application must be the start action, carrying
        // the user id as uid. get() throws if no such event was queued.
        TrackMe started = sent.stream().filter(t -> "And>Application".equals(t.get("e_c"))).findFirst().get();
        assertEquals("and:A: Started", started.get("e_a"));
        assertEquals(userId, started.get("uid"));
    }

    private static MainScreenFragment mainScreen(MainActivity activity) {
        return (MainScreenFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void bottomNavigationShowsOneTabAtATime() {
        MainActivity activity = startOnMainScreen().get();
        MainScreenFragment main = mainScreen(activity);
        // The games child is the one shown at start.
        assertFalse(main.gameFragment.isHidden());

        // Tabs and children are paired by index. The games tab comes last, so the loop ends back
        // on the first tab shown.
        int[] tabs = {R.id.navigation_settings, R.id.navigation_roster, R.id.navigation_cases, R.id.navigation_help, R.id.navigation_games};
        Fragment[] children = {main.userSettingsFragment, main.rosterFragment, main.casesFragment, main.webHelpFragment, main.gameFragment};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            idle();
            for (Fragment child : children) {
                // For each tab, exactly the matching child is visible and every other child is
                // hidden.
                assertEquals(child == children[i], !child.isHidden());
            }
            // currentFragment must track the child that was just shown.
            assertEquals(children[i], main.currentFragment);
        }
    }

    @Test
    public void aRecreatedMainScreenKeepsItsFiveChildren() {
        ActivityController<MainActivity> controller = startOnMainScreen();
        controller.recreate();
        idle();

        MainScreenFragment main = mainScreen(controller.get());
        // After recreation the child manager holds exactly five fragments, and the games child is
        // shown and current again.
        assertEquals(5, main.getChildFragmentManager().getFragments().size());
        assertFalse(main.gameFragment.isHidden());
        assertEquals(main.gameFragment, main.currentFragment);
    }

    @Test
    public void theMainScreenAsksForThePermissionsAndExplainsADenial() throws Exception {
        // Dexter keeps a static instance field, which is set to null by reflection before the
        // activity starts.
        Field instance = Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null); // a request left open by an earlier test would block this one
        MainActivity activity = startOnMainScreen().get();

        // Dexter asks for permissions by starting DexterActivity. The started intent is used to
        // build that activity, so its system permission request can be read.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        idle();
        String[] asked = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
        List<String> permissions = Arrays.asList(asked);
        // API 35: coarse location goes with fine (granted here), else the location request is ignored
        assertTrue(permissions.containsAll(Arrays.asList("android.permission.ACCESS_COARSE_LOCATION", "android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")));

        int[] results = new int[asked.length];
        // A new int array is filled with 0, which is PERMISSION_GRANTED, so only CAMERA is denied.
        results[permissions.indexOf("android.permission.CAMERA")] = PackageManager.PERMISSION_DENIED;
        // The results are sent back with the request's own code and permission order.
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, asked, results);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog shown after the denial is an AlertDialog whose title ends in " permissions".
        assertTrue(shadowOf(dialog).getTitle().toString().endsWith(" permissions"));
    }
}
