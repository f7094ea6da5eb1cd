/*
 * Robolectric tests for the start tracing wizard opened with the tracing panel's first sync
 * button. walk drives the wizard page by page until its content layout is gone, recording each
 * page's class name plus a preview entry for any preview dialog it closes. The first test sets up
 * location permission, Bluetooth, a weather station and a camera that is both in BLE range and on
 * WiFi. It then waits for weather, walks the pages, and checks the game id sent to the camera, the
 * stage, the saved camera location and the camera id. The second test swaps the game kind under
 * the open panel and checks each kind's wizard name, page count, first page and last page.
 */
package com.sytevel.traceteams.modules.lannoria;

import static com.sytevel.traceteams.GameScreens.idle;
import static com.sytevel.traceteams.GameScreens.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import app.trace.LocationTracker;
import app.trace.TraceClient;
import app.trace.WeatherData;
import app.trace.WeatherStore;
import app.ui.WizardStep;

import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.gameedit.EditState;
import app.lannoria.LannoRiaViewModel;
import lannoria.ui.TracingPanel;
import standin.ble.StandInBle;
import standin.ble.StandInCaseDevice;
import standin.camera.StandInCameraWifi;
import standin.core.StandInTracing;
import standin.services.WeatherService;
import viewmodels.GameEditViewModel;

@RunWith(RobolectricTestRunner.class)
public class StartTracingWizardFragmentTest {

    /** Does what each page asks (boxes, a home colour, code 7015 typed), then Next; the pages' simple names. */
    private static List<String> walk(MainActivity activity) {
        List<String> pages = new ArrayList<>();
        View next = activity.findViewById(R.id.nextButton);
        // The loop ends only when contentLayout leaves the view tree, which happens when the
        // wizard closes.
        for (ViewGroup content; (content = activity.findViewById(R.id.contentLayout)) != null; ) {
            // The current page is the last child of the content layout.
            View page = content.getChildAt(content.getChildCount() - 1);
            pages.add(page.getClass().getSimpleName());
            for (int box : new int[]{R.id.windyCheckBox, R.id.extremeHeatCheckBox, R.id.tracersCheckBox,
                    R.id.tripodCheckBox, R.id.confirmCheckBox, R.id.colorDisplayView3}) {
                // Next must still be disabled before each such view is clicked, so every gated
                // page is checked for this.
                if (page.findViewById(box) != null) {
                    assertFalse(next.isEnabled());
                    page.findViewById(box).performClick();
                }
            }
            // A code entry page moves on through the number sheet rather than Next. The keys 7, 0,
            // 1 and 5 match the X7015 code used by the camera below.
            if (page.findViewById(R.id.typeCodeBut) != null) {
                page.findViewById(R.id.typeCodeBut).performClick();
                idle();
                Dialog sheet = ShadowDialog.getLatestDialog();
                for (int key : new int[]{R.id.buttonNum7, R.id.buttonNum0, R.id.buttonNum1, R.id.buttonNum5}) {
                    sheet.findViewById(key).performClick();
                }
                sheet.findViewById(R.id.okButton).performClick();
            } else {
                assertTrue(next.isEnabled());
                next.performClick();
            }
            // 2000 ms of looper time lets the page change run and lets any preview dialog open.
            idleFor(2000);
            Dialog preview = ShadowDialog.getLatestDialog();
            // getLatestDialog still returns a dismissed dialog. Requiring isShowing and a doneBut
            // keeps the closed code sheet, or a preview that was already handled, from being
            // counted.
            if (preview != null && preview.isShowing() && preview.findViewById(R.id.doneBut) != null) {
                pages.add("preview");
                preview.findViewById(R.id.doneBut).performClick();
                idle();
            }
        }
        return pages;
    }

    @Test
    public void startTracingWalksTheSetupPairsTheCameraAndStartsTheSession() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Fine location is granted before the activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        WeatherService weather = WeatherService.start(app);
        // The station lies near the first fix at 40.70, -74.0, so the weather for that fix is read
        // from it, with 108.5 and 12.4 as its two readings.
        weather.addStation(40.71, -74.01, "New York", 108.5, 12.4);
        // The same code, X7015, is used for BLE and for WiFi, so both connections reach one
        // camera.
        StandInCaseDevice bleCamera = StandInBle.inRange("X7015");
        StandInCameraWifi.on("X7015");
        MainActivity activity = TracingPanel.open(0);
        shadowOf(LocationTracker.INSTANCE.locationManager).simulateLocation(fix(40.70, -74.0));
        // Weather arrives asynchronously. Up to 100 rounds of a 50 ms sleep plus a looper idle,
        // about 5 s, wait for latestWeather to be set.
        for (int i = 0; i < 100 && WeatherStore.instance.latestWeather == null; i++) {
            Thread.sleep(50);
            idle();
        }
        // The service is stopped once the weather is in, before the wizard runs.
        weather.stop();
        activity.findViewById(R.id.doSync1But).performClick();
        idle();
        // The wizard's LannoRiaViewModel holds its own LocationManager, apart from
        // LocationTracker's, so the second fix goes to that one.
        LocationManager gps = new ViewModelProvider(activity).get(LannoRiaViewModel.class).locationManager;
        shadowOf(gps).simulateLocation(fix(40.7001, -74.0002));

        // CodeEntryPage appears twice, after TurnTracersOnPage and after TurnCameraOnPage. The
        // preview entry is the dialog walk closes after RaiseTripodMidfieldPage.
        assertEquals(List.of("StrongWindPage", "ExtremeHeatPage", "TeamColorsPage", "TurnTracersOnPage", "CodeEntryPage",
                "RosterSetupPage", "InsertTracerPage", "SetupTripodPage", "TurnCameraOnPage", "CodeEntryPage",
                "Cam2BlinkPage", "RaiseTripodMidfieldPage", "preview", "FinishedPage"), walk(activity));
        long gameId = TracingPanel.game.getGameId();
        // The BLE device must have been given this game's id as a decimal string.
        assertEquals(String.valueOf(gameId), bleCamera.gameId());
        // 65 is the same value the stop and rain delay tests open the panel with.
        assertEquals(65, TracingPanel.stage());
        // The saved location matches the wizard's fix at 40.7001 within 1e-6, not the earlier fix
        // at 40.70.
        assertEquals(40.7001, StandInTracing.cameraLocation(TracingPanel.team.getTeamId(), gameId).getLat(), 1e-6);
        LiteGameRecord saved = TraceClient.companion.getApi().createGameListInteractor(0, false, null).allGamesList().get(0);
        // The stored camera id is the code twice, joined by a slash.
        assertEquals("X7015/X7015", saved.getCameraPiId());
        // Once tracing has started, the start button is disabled.
        assertFalse(activity.findViewById(R.id.doSync1But).isEnabled());
    }

    @Test
    public void pageListFollowsTheGameKindAndTheWeatherLimits() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MainActivity activity = TracingPanel.open(0);
        // The readings here are 106.0 and 10.0. In the first test the readings 108.5 and 12.4 put
        // StrongWindPage first, but with these every kind below starts with ExtremeHeatPage.
        WeatherStore.instance.latestWeather = new WeatherData(106.0, 10.0, "Phoenix");
        GameEditViewModel games = new ViewModelProvider(activity).get(GameEditViewModel.class);
        // Each row holds sport, format, render type, expected wizardName and expected page count.
        // For example, flex_7v7 with a full-frame render type gives StartTracingPractice with 8
        // pages, while an empty render type gives StartTracingNew2LFlex with 9.
        String[][] kinds = {
                {"soccer", "flex_7v7", LiteGameRecord.RENDER_TYPE_FULL_FRAME, "StartTracingPractice", "8"},
                {"soccer", "flex_7v7", "", "StartTracingNew2LFlex", "9"},
                {"baseball", "nine", "", "StartTracingNew2LBB", "14"}};
        for (String[] kind : kinds) {
            // StandInTracing.kind gives the panel's game with these three fields. Putting it into
            // editState as a new EditState changes the kind before the next tap opens the wizard.
            LiteGameRecord game = StandInTracing.kind(TracingPanel.game, kind[0], kind[1], kind[2]);
            games.editState.setValue(new EditState(game));
            activity.findViewById(R.id.doSync1But).performClick();
            idle();
            Fragment wizard = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            StartTracingWizardFragment start = (StartTracingWizardFragment) wizard;
            // pages is read straight from the fragment, so the count covers pages that have not
            // yet been shown.
            List<? extends WizardStep> pages = start.pages;
            assertEquals(kind[3], start.wizardName);
            assertEquals(Integer.parseInt(kind[4]), pages.size());
            assertEquals("ExtremeHeatPage", pages.get(0).getClass().getSimpleName());
            assertEquals("FinishedPage", pages.get(pages.size() - 1).getClass().getSimpleName());
            // Close returns to the panel, so the next kind opens a fresh wizard.
            activity.findViewById(R.id.closeBut).performClick();
            idle();
        }
    }

    private static Location fix(double lat, double lon) {
        // Builds a GPS provider fix at the given point with accuracy 4 and the current time.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(4);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }
}
