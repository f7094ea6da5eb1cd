/*
 * Follows a scanned case from being picked to joining Wi-Fi: the case's network list, the password
 * dialog, and the result screens for a right password, a wrong one and out-of-range versions.
 * Before each test the case device is given one open and one secured network, and a TestScheduler
 * replaces RxJava's computation scheduler so the scan's ten seconds pass at once. pickCase reaches
 * the network list and sendPassword builds on it. The tests then read the device's joined network,
 * the subtitle and the error dialogs found by fragment tag.
 */
package com.sytevel.traceteams.modules.cases;

import static com.sytevel.traceteams.GameScreens.destination;
import static com.sytevel.traceteams.GameScreens.idleFor;
import static com.sytevel.traceteams.GameScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ui.ConfirmDialogFragment;
import standin.ble.StandInBle;
import standin.ble.StandInCaseDevice;
import standin.core.StandInCore;

@RunWith(RobolectricTestRunner.class)
public class BleWifiTest {
    private final TestScheduler clock = new TestScheduler();
    /**
     * Kept so tests can script the device's versions and read which network it joined.
     */
    private StandInCaseDevice device;

    @Before
    public void caseInRange() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        StandInCore.logIn("coach@example.com", "Pat", "Coach");
        StandInCore.addTeam("Hawks");
        // Both network names are later compared exactly as given here, including the non-ASCII
        // letter and the long name.
        device = StandInBle.inRange("1234")
                .network("Gäste", StandInCaseDevice.OPEN, "")
                .network("Clubhouse network of the Hawks", StandInCaseDevice.SECURED, "goal2024");
    }

    @After
    public void resetClock() {
        RxJavaPlugins.reset();
    }

    /** From the equipment tab: scan and pick the case. */
    private MainActivity pickCase() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(0);
        activity.findViewById(R.id.navigation_cases).performClick();
        idleFor(0);
        ((RecyclerView) activity.findViewById(R.id.casesListView)).getChildAt(0).findViewById(R.id.newGameBut).performLongClick();
        idleFor(0);
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        idleFor(1000);
        activity.findViewById(R.id.bleCaseComponent).performClick();
        // Tapping the first found case opens its control screen; the one second of looper time
        // lets its network list load.
        idleFor(1000);
        return activity;
    }

    /** Then read its networks and send a password for Clubhouse. */
    private MainActivity sendPassword(String password) {
        MainActivity activity = pickCase();

        RecyclerView networks = activity.findViewById(R.id.wifiListView);
        // The secured network is expected first and the open one second, the reverse of the order
        // they were added.
        assertEquals("Clubhouse network of the Hawks", name(networks, 0));
        assertEquals("Gäste", name(networks, 1));
        // Two networks plus the extra row give the count of 3.
        assertEquals(3, networks.getAdapter().getItemCount()); // and the row to add a network by name
        networks.getChildAt(0).performClick();
        idleFor(0);
        // The password prompt is a dialog, so its field and OK button are found through the latest
        // shown dialog rather than the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.passwordEdit)).setText(password);
        dialog.findViewById(R.id.okBut).performClick();
        // Four seconds of looper time cover the join attempt and the move to the result screen.
        idleFor(4000);
        return activity;
    }

    @Test
    public void rightPasswordJoinsTheNetwork() {
        MainActivity activity = sendPassword("goal2024");

        assertEquals("Clubhouse network of the Hawks", device.joinedNetwork());
        assertEquals(activity.getString(R.string.connected_to_n, "Clubhouse network of the Hawks"), text(activity, R.id.subTitleLbl));
        activity.findViewById(R.id.againBut).performClick();
        idleFor(0);
        // Trying again returns to the case control screen, and OK there then leads back to the
        // main screen.
        assertEquals(R.id.BLECaseControlFragment, destination(activity));
        activity.findViewById(R.id.okBut).performClick();
        idleFor(0);
        assertEquals(R.id.mainScreenFragment, destination(activity));
    }

    @Test
    public void wrongPasswordIsReported() {
        MainActivity activity = sendPassword("goal");

        assertNull(device.joinedNetwork());
        assertEquals(activity.getString(R.string.could_not_connect_n, "Clubhouse network of the Hawks"), text(activity, R.id.subTitleLbl));
        // The dialog is found as a child fragment of the primary navigation fragment, under the
        // tag wrong_pass.
        ConfirmDialogFragment dialog = errorDialog(activity, "wrong_pass");
        assertEquals(activity.getString(R.string.incorrect_password), dialog.title);
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertEquals(R.id.mainScreenFragment, destination(activity));
    }

    @Test
    public void versionsOutOfRangeAreReportedAsABleError() {
        // These four version values are ones the app rejects; the network list then stays empty
        // and a BLE error dialog appears under the tag error.
        device.versions(0, 0, 1, 0);
        MainActivity activity = pickCase();

        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.wifiListView)).getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.ble_error), errorDialog(activity, "error").title);
    }

    /**
     * Looks up a ConfirmDialogFragment shown by the current screen by its tag; a missing tag
     * yields null, and the caller's title read then fails.
     */
    private static ConfirmDialogFragment errorDialog(MainActivity activity, String tag) {
        return (ConfirmDialogFragment) activity.getSupportFragmentManager()
                .getPrimaryNavigationFragment().getChildFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Reads the name label of a laid-out row; getChildAt reaches only rows that currently have
     * views.
     */
    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.itemNameLbl)).getText().toString();
    }
}
