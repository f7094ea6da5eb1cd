package com.sytevel.traceteams.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;
import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import standin.core.StandInCore;

@RunWith(RobolectricTestRunner.class)
public class MainScreenFragmentTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<MainActivity> start() {
        StandInCore.logIn("ann@example.com", "Ann", "Lee");
        StandInCore.addTeam("Eagles");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    private static MainScreenFragment mainScreen(MainActivity activity) {
        return (MainScreenFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void bottomNavigationShowsOneTabAtATime() {
        MainActivity activity = start().get();
        MainScreenFragment main = mainScreen(activity);
        assertFalse(main.gameFragment.isHidden());

        int[] tabs = {R.id.navigation_settings, R.id.navigation_roster, R.id.navigation_cases, R.id.navigation_help, R.id.navigation_games};
        Fragment[] children = {main.userSettingsFragment, main.rosterFragment, main.casesFragment, main.webHelpFragment, main.gameFragment};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            idle();
            for (Fragment child : children) {
                assertEquals(child == children[i], !child.isHidden());
            }
            assertEquals(children[i], main.currentFragment);
        }
    }

    @Test
    public void aRecreatedMainScreenKeepsItsFiveChildren() {
        ActivityController<MainActivity> controller = start();
        controller.recreate();
        idle();

        MainScreenFragment main = mainScreen(controller.get());
        assertEquals(5, main.getChildFragmentManager().getFragments().size());
        assertFalse(main.gameFragment.isHidden());
        assertEquals(main.gameFragment, main.currentFragment);
    }

    @Test
    public void theMainScreenAsksForThePermissionsAndExplainsADenial() throws Exception {
        Field instance = Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null); // a request left open by an earlier test would block this one
        MainActivity activity = start().get();

        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        idle();
        String[] asked = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
        List<String> permissions = Arrays.asList(asked);
        // API 35: coarse location goes with fine, else the location request is ignored
        assertTrue(permissions.containsAll(Arrays.asList("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")));

        int[] results = new int[asked.length];
        results[permissions.indexOf("android.permission.CAMERA")] = PackageManager.PERMISSION_DENIED;
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, asked, results);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Fieldcam permissions", shadowOf(dialog).getTitle().toString());
    }
}
