/*
 * Drives the start-tracing setup wizard. onViewCreated picks a page list from the game's sport,
 * division and render type, prepends weather warning pages, starts a LannoRia session and observes
 * connection state. Code-entry pages call setCaseId or setCameraId through the handler classes.
 * setCameraId records selectedCamera and calls observeViewModel, which starts a BLE scan:
 * onFoundDevice and onDeviceList find and connect to the camera, then onVersionsOk writes the game
 * id to it. GPS updates follow onResume and onPause, and onStop or an error message drops the BLE
 * link through disconnectCamera.
 */
package com.sytevel.traceteams.modules.lannoria;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;

import app.cyronex.CaseLiveDataObserver;
import observers.RetryScanTask;
import lannoria.ui.StartTracingObserver;
import lannoria.ui.StartTracingWizardObserver;

import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.trace.lib.VideographerSessionInteractor;
import com.sytevel.traceteams.R;
import com.sytevel.traceteams.shared.ui.WizardManagerFragment;

import app.wizard.pages.CodeEntryPage;
import app.wizard.pages.Cam2BlinkPage;
import app.wizard.pages.ExtremeHeatPage;
import app.wizard.pages.FinishedPage;
import app.wizard.pages.InsertTracerPage;
import app.wizard.pages.PlaceTracerPage;
import app.wizard.pages.RaiseTripodMidfieldPage;
import app.wizard.pages.RaiseTripodPage;
import app.wizard.pages.RosterSetupPage;
import app.wizard.pages.SetupCameraBaselinePage;
import app.wizard.pages.SetupTripodPage;
import app.wizard.pages.StrongWindPage;
import app.wizard.pages.TeamColorsPage;
import app.wizard.pages.TiltCameraPage;
import app.wizard.pages.TurnCameraOnPage;
import app.wizard.pages.TurnTracersOnPage;
import app.wizard.pages.WifiConnectPage;

import app.ui.ScanResult;
import app.ui.WizardAnimation;
import app.ui.WizardContext;
import app.ui.WizardPageView;
import app.ui.WizardStep;

import app.ble.BleDeviceHolder;
import app.ble.CameraWifiManager;
import app.ble.ConnectionState;
import app.ble.PiCaseType;
import app.ble.WifiScanViewModel;

import app.lannoria.LannoRiaViewModel;

import app.trace.AppUtils;
import app.trace.SlackLogger;
import app.trace.WeatherData;
import app.trace.WeatherStore;

import viewmodels.GameEditViewModel;
import viewmodels.SearchTeamViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import app.time.ClockOffset;
import com.polidea.rxandroidble2.RxBleClient;
import app.gameedit.EditState;
import app.weltevan.CameraPreviewDialogFragment;
import app.weltevan.GameFormState;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * pages and wizardName are inherited from WizardManagerFragment and set in onViewCreated.
 * selectedCamera links the camera code step to the BLE callbacks.
 */
public final class StartTracingWizardFragment extends WizardManagerFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Each view model is created on its first getValue inside the activity's ViewModelStore. The
     * game form, session and connection state are therefore shared with other fragments of the
     * same activity.
     */
    public final ViewModelLazy gameViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GameEditViewModel.class), new ViewModelStoreSupplierA(this), new ViewModelFactorySupplierB(this));
    public final ViewModelLazy lannoRiaViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LannoRiaViewModel.class), new ViewModelStoreSupplierB(this), new ViewModelFactorySupplierC(this));
    public final ViewModelLazy teamViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchTeamViewModel.class), new ViewModelStoreSupplierC(this), new ViewModelFactorySupplierD(this));
    public final ViewModelLazy cameraViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WifiScanViewModel.class), new ViewModelStoreSupplierD(this), new ViewModelFactorySupplierE(this));
    /**
     * The field named wifiViewModel holds a CameraWifiManager. cameraViewModel holds the
     * WifiScanViewModel that runs the BLE scan. The getters keep the same pairing.
     */
    public final ViewModelLazy wifiViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CameraWifiManager.class), new ViewModelStoreSupplierE(this), new ViewModelFactorySupplierA(this));
    /**
     * Null until setCameraId accepts a Cam2L code. While it is null, onFoundDevice and
     * onDeviceList do nothing.
     */
    public ScanResult selectedCamera;

    public StartTracingWizardFragment() {
        // Default name, kept for the standard soccer list. onViewCreated replaces it for the
        // non-soccer, practice and flex lists.
        this.wizardName = "StartTracingNew2L";
    }

    /**
     * Stops scanning once the found device's displayName equals the selected camera's code. With no
     * selected camera, it does nothing.
     */
    private static Unit onFoundDevice(StartTracingWizardFragment tracingWizardFragment, Object obj) {
        BleDeviceHolder bleDeviceHolder = (BleDeviceHolder) obj;
        ScanResult scanResult = tracingWizardFragment.selectedCamera;
        // A null holder compares as null against displayCode. It stops the scan only when
        // displayCode is also null.
        if (scanResult != null && Intrinsics.areEqual(bleDeviceHolder != null ? bleDeviceHolder.displayName : null, scanResult.displayCode)) {
            tracingWizardFragment.getCameraViewModel().stopScan();
        }
        return Unit.INSTANCE;
    }

    /**
     * Connects to the first listed device whose displayName matches the selected camera. If none
     * matches, it retries only while scanning is exactly TRUE; a null value ends the search.
     */
    private static Unit onDeviceList(StartTracingWizardFragment tracingWizardFragment, Object obj) {
        Iterable iterable = (List) obj;
        ScanResult scanResult = tracingWizardFragment.selectedCamera;
        if (scanResult != null) {
            Iterator iterator = iterable.iterator();
            Object next;
            // The loop leaves next as the first holder whose displayName equals displayCode, or
            // null once the iterator runs out. An empty list therefore yields null.
            do {
                if (!iterator.hasNext()) {
                    next = null;
                    break;
                }
                next = iterator.next();
            } while (!Intrinsics.areEqual(((BleDeviceHolder) next).displayName, scanResult.displayCode));
            BleDeviceHolder bleDeviceHolder = (BleDeviceHolder) next;
            if (bleDeviceHolder != null) {
                SlackLogger.SlackLoggerCompanion companion = SlackLogger.companion;
                SlackLogger.INSTANCE.enqueue("BLECAM: Found device " + scanResult.displayCode + ", connecting... " + tracingWizardFragment.getCameraViewModel().scanning.getValue(), false);
                // connect is called on every list update that contains a match, so several updates
                // can lead to several connect calls.
                tracingWizardFragment.getCameraViewModel().connect(bleDeviceHolder);
            } else if (Intrinsics.areEqual(tracingWizardFragment.getCameraViewModel().scanning.getValue(), Boolean.TRUE)) {
                // Observers are removed and the link dropped before the retry task is launched.
                // launchWhenResumed holds the task until the fragment is at least resumed.
                tracingWizardFragment.disconnectCamera();
                SlackLogger.SlackLoggerCompanion companion2 = SlackLogger.companion;
                SlackLogger.INSTANCE.enqueue("BLECAM: no devices found, retry in 5 sec", false);
                LifecycleOwnerKt.getLifecycleScope(tracingWizardFragment).launchWhenResumed(new RetryScanTask(tracingWizardFragment, null));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Reacts to versionsOk. When it is TRUE and the edit state holds a game, it writes that game's
     * id to a characteristic on the camera.
     */
    private static Unit onVersionsOk(StartTracingWizardFragment tracingWizardFragment, Object obj) {
        Boolean versionsOk = (Boolean) obj;
        LiveData editState = tracingWizardFragment.getGameViewModel().editState;
        Long startTime = null;
        EditState state;
        LiteGameRecord game;
        Long gameId;
        // gameId and startTime are read separately from the same editState. Either stays null when
        // there is no edit state or no game.
        if (editState != null && (state = (EditState) editState.getValue()) != null && (game = state.game) != null) {
            gameId = game.getGameId();
        } else {
            gameId = null;
        }
        LiveData editState2 = tracingWizardFragment.getGameViewModel().editState;
        if (editState2 != null) {
            EditState state2 = (EditState) editState2.getValue();
            if (state2 != null) {
                LiteGameRecord game2 = state2.game;
                if (game2 != null) {
                    startTime = game2.getStartTime();
                }
            }
        }
        // A FALSE or null versionsOk, or a missing game id, sends nothing.
        if (Intrinsics.areEqual(versionsOk, Boolean.TRUE) && gameId != null) {
            SlackLogger.SlackLoggerCompanion companion = SlackLogger.companion;
            SlackLogger.INSTANCE.enqueue("BLECAM: Sending game id " + gameId + " to the camera", false);
            WifiScanViewModel cameraViewModel = tracingWizardFragment.getCameraViewModel();
            long longValue = gameId;
            GameIdSentCallback callback = new GameIdSentCallback(startTime, tracingWizardFragment);
            String message = "Sending game " + longValue;
            // The id goes out as its decimal text in UTF-8, not as a binary long. Game 4217
            // becomes the four bytes of "4217".
            byte[] bytes = String.valueOf(longValue).getBytes(Charsets.UTF_8);
            // GameIdSentCallback is given startTime and this fragment. message is only the label
            // passed alongside.
            cameraViewModel.writeCharacteristic(message, "0000a215-8501-11e3-ba12-0002a5d5c51b", bytes, callback);
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs on each errorMessage change. A non-null message of any text calls disconnectCamera,
     * which also detaches this observer.
     */
    private static Unit onErrorMessage(StartTracingWizardFragment tracingWizardFragment, Object obj) {
        if ((String) obj != null) {
            tracingWizardFragment.disconnectCamera();
        }
        return Unit.INSTANCE;
    }

    /**
     * CONNECTED opens the preview dialog under tag "video_preview" and turns off WiFi scanning.
     * DONE advances the wizard. Every other state is ignored.
     */
    private static Unit onConnectionState(StartTracingWizardFragment tracingWizardFragment, Object obj) {
        ConnectionState connectionState = (ConnectionState) obj;
        if (connectionState == ConnectionState.CONNECTED) {
            new CameraPreviewDialogFragment().show(tracingWizardFragment.getParentFragmentManager(), "video_preview");
            tracingWizardFragment.getWifiViewModel().setScanning(false);
        }
        if (connectionState == ConnectionState.DONE) {
            tracingWizardFragment.goNext();
        }
        return Unit.INSTANCE;
    }

    private static Unit onBleState(StartTracingWizardFragment tracingWizardFragment, Object obj) {
        RxBleClient.State state = (RxBleClient.State) obj;
        // This branches on enum position. Ordinals 0 and 2 open the not-available screen, and
        // reordering RxBleClient.State changes which states do.
        int ordinal = state.ordinal();
        if (ordinal != 0) {
            if (ordinal == 2) {
                NavHostFragment.findNavController(tracingWizardFragment).navigate(R.id.action_global_bleNotAvailableFragment, null);
            }
        } else {
            NavHostFragment.findNavController(tracingWizardFragment).navigate(R.id.action_global_bleNotAvailableFragment, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Only the Case entry is read. A map without it leaves the form and the current page
     * unchanged.
     */
    public final void setCaseId(Map<PiCaseType, ScanResult> map) {
        ScanResult scanResult = map.get(PiCaseType.Case);
        if (scanResult != null) {
            EditState state = getGameViewModel().editState.getValue();
            GameFormState gameFormState = null;
            GameFormState gameFormState2 = state != null ? state.form : null;
            if (gameFormState2 != null) {
                // The case code is stored on the form as traceCaseId.
                gameFormState2.setTraceCaseId(scanResult.displayCode);
            }
            // The form is edited in place, then handed back to the view model. With no edit state,
            // saveGameData receives null.
            GameEditViewModel gameViewModel = getGameViewModel();
            EditState state2 = getGameViewModel().editState.getValue();
            if (state2 != null) {
                gameFormState = state2.form;
            }
            gameViewModel.saveGameData(gameFormState);
            // The wizard advances only after saveGameData has been called.
            goNext();
        }
    }

    /**
     * These getters resolve the lazies. Reading one before the fragment is attached fails in
     * requireActivity inside its store supplier.
     */
    public final GameEditViewModel getGameViewModel() {
        return (GameEditViewModel) this.gameViewModel.getValue();
    }

    public final LannoRiaViewModel getLannoRiaViewModel() {
        return (LannoRiaViewModel) this.lannoRiaViewModel.getValue();
    }

    public final WifiScanViewModel getCameraViewModel() {
        return (WifiScanViewModel) this.cameraViewModel.getValue();
    }

    public final CameraWifiManager getWifiViewModel() {
        return (CameraWifiManager) this.wifiViewModel.getValue();
    }

    /**
     * Removing the four observers first means repeated calls, one per accepted camera code, do not
     * stack duplicate callbacks on the same LiveData.
     */
    public final void observeViewModel() {
        getCameraViewModel().wifiRequested = true;
        // Clearing deviceList before observing means the new observer first receives an empty list
        // rather than a previous scan's devices.
        getCameraViewModel().deviceList.setValue(EmptyList.INSTANCE);
        getCameraViewModel().deviceList.removeObservers(getViewLifecycleOwner());
        getCameraViewModel().versionsOk.removeObservers(getViewLifecycleOwner());
        getCameraViewModel().errorMessage.removeObservers(getViewLifecycleOwner());
        getCameraViewModel().foundDevice.removeObservers(getViewLifecycleOwner());
        LiveData liveData = getCameraViewModel().foundDevice;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        liveData.observe(viewLifecycleOwner, new StartTracingWizardObserver(obj -> onFoundDevice(this, obj)));
        LiveData liveData2 = getCameraViewModel().deviceList;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        liveData2.observe(viewLifecycleOwner2, new CaseLiveDataObserver(obj -> onDeviceList(this, obj)));
        LiveData liveData3 = getCameraViewModel().versionsOk;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        liveData3.observe(viewLifecycleOwner3, new CaseLiveDataObserver(obj -> onVersionsOk(this, obj)));
        LiveData liveData4 = getCameraViewModel().errorMessage;
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        liveData4.observe(viewLifecycleOwner4, new CaseLiveDataObserver(obj -> onErrorMessage(this, obj)));
        SlackLogger.SlackLoggerCompanion companion = SlackLogger.companion;
        SlackLogger logger = SlackLogger.INSTANCE;
        ScanResult scanResult = this.selectedCamera;
        logger.enqueue("BLECAM: Start looking for camera " + (scanResult != null ? scanResult.displayCode : null), false);
        // The scan starts only after all four observers are attached.
        getCameraViewModel().startScan();
    }

    @Override
    public final void onPause() {
        // Stops GPS updates and clears isLocating so that the next onResume registers the listener
        // again.
        super.onPause();
        LannoRiaViewModel lannoRiaViewModel = getLannoRiaViewModel();
        SlackLogger.SlackLoggerCompanion companion = SlackLogger.companion;
        SlackLogger.INSTANCE.enqueue("Stop gathering GPS location updates", false);
        lannoRiaViewModel.locationManager.removeUpdates(lannoRiaViewModel.locationListener);
        lannoRiaViewModel.isLocating = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        LannoRiaViewModel lannoRiaViewModel = getLannoRiaViewModel();
        // isLocating keeps the same listener from being registered twice.
        if (!lannoRiaViewModel.isLocating) {
            try {
                // Asks the "gps" provider for updates at most every 1000 ms with a 0 m distance
                // threshold, so updates are not filtered by movement.
                lannoRiaViewModel.locationManager.requestLocationUpdates("gps", 1000L, 0.0f, lannoRiaViewModel.locationListener);
                lannoRiaViewModel.isLocating = true;
                SlackLogger.SlackLoggerCompanion companion = SlackLogger.companion;
                SlackLogger.INSTANCE.enqueue("Start gathering GPS location updates", false);
            } catch (SecurityException e) {
                SlackLogger.SlackLoggerCompanion companion2 = SlackLogger.companion;
                SlackLogger.INSTANCE.enqueue("WARNING: GPS location requests are forbidden by user: " + e.getMessage(), false);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Drops the BLE camera link and its scan observers whenever the fragment stops.
        disconnectCamera();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        List list;
        List list2;
        Context context = getContext();
        EditState state = getGameViewModel().editState.getValue();
        LiteGameRecord liteGameRecord = state != null ? state.game : null;
        // With no Context, pages and wizardName keep their prior values and no weather pages are
        // added. The session and observer setup below still run.
        if (context != null) {
            // A null game or null sport also lands in this branch. Only a game whose sport equals
            // "soccer" reaches the else branch, where liteGameRecord is therefore non-null.
            if (!Intrinsics.areEqual(liteGameRecord != null ? liteGameRecord.getSportType() : null, "soccer")) {
                this.wizardName = "StartTracingNew2LBB";
                WizardPageView[] wizardPageViewArr = new WizardPageView[13];
                TeamColorsPage teamColorsPage = new TeamColorsPage(context);
                teamColorsPage.setGamesListModel(getGameViewModel());
                teamColorsPage.setOnlyHomeColorRequired(true);
                // In the non-soccer list, most pages use the start_tracers_2l_bb animation. The
                // markers pick each page's segment.
                teamColorsPage.getWizAnim().lottie = R.raw.start_tracers_2l_bb;
                wizardPageViewArr[0] = teamColorsPage;
                TurnTracersOnPage turnTracersPage = new TurnTracersOnPage(context);
                turnTracersPage.getWizAnim().lottie = R.raw.start_tracers_2l_bb;
                turnTracersPage.getWizAnim().lottieMarkers = new String[]{"01 start", "01 loop end"};
                wizardPageViewArr[1] = turnTracersPage;
                CodeEntryPage codeEntryPage = new CodeEntryPage(context);
                codeEntryPage.setAllowedTypes(SetsKt.setOf(PiCaseType.Case));
                // CaseIdHandlerB sends this page's results to setCaseId.
                codeEntryPage.setOnScanResults(new CaseIdHandlerB(this));
                codeEntryPage.getWizAnim().lottie = R.raw.start_tracers_2l_bb;
                codeEntryPage.getWizAnim().lottieMarkers = new String[]{"02 start", "02 end"};
                wizardPageViewArr[2] = codeEntryPage;
                RosterSetupPage rosterSetupPage = new RosterSetupPage(context);
                rosterSetupPage.getWizAnim().lottie = R.raw.start_tracers_2l_bb;
                rosterSetupPage.getWizAnim().lottieMarkers = new String[]{"03 start", "03 start"};
                wizardPageViewArr[3] = rosterSetupPage;
                wizardPageViewArr[4] = new PlaceTracerPage(context);
                wizardPageViewArr[5] = new SetupCameraBaselinePage(context);
                TurnCameraOnPage turnCameraOnPage = new TurnCameraOnPage(context);
                turnCameraOnPage.getWizAnim().lottie = R.raw.start_tracers_2l_bb;
                turnCameraOnPage.getWizAnim().lottieMarkers = new String[]{"05 start", "05 end "};
                wizardPageViewArr[6] = turnCameraOnPage;
                CodeEntryPage codeEntryPage2 = new CodeEntryPage(context);
                codeEntryPage2.getWizAnim().lottie = R.raw.start_tracers_2l_bb;
                codeEntryPage2.getWizAnim().lottieMarkers = new String[]{"06 start", "06 end "};
                codeEntryPage2.getWizContext().title = "QR Code scan Cam2L";
                codeEntryPage2.setSubtitle(R.string.scan_your_cam2);
                codeEntryPage2.setAllowedTypes(SetsKt.setOf(PiCaseType.Cam2L));
                // CameraIdHandlerD sends results to setCameraId, which starts the BLE scan.
                codeEntryPage2.setOnScanResults(new CameraIdHandlerD(this));
                wizardPageViewArr[7] = codeEntryPage2;
                Cam2BlinkPage cam2BlinkPage = new Cam2BlinkPage(context);
                cam2BlinkPage.getWizAnim().lottie = R.raw.start_tracers_2l_bb;
                cam2BlinkPage.getWizAnim().lottieMarkers = new String[]{"07 start", "07 end"};
                wizardPageViewArr[8] = cam2BlinkPage;
                wizardPageViewArr[9] = new RaiseTripodPage(context);
                TiltCameraPage tiltCameraPage = new TiltCameraPage(context);
                tiltCameraPage.setLannoRiaViewModel(getLannoRiaViewModel());
                wizardPageViewArr[10] = tiltCameraPage;
                // setCameraId finds the WifiConnectPage by its position. Adding a page after it
                // would keep the camera code from reaching it.
                WifiConnectPage wifiConnectPage = new WifiConnectPage(context);
                wifiConnectPage.getWizAnim().lottie = R.raw.start_tracers_2l_bb;
                wifiConnectPage.getWizAnim().lottieMarkers = new String[]{"09 end", "09 end"};
                wifiConnectPage.setWifiModel(getWifiViewModel());
                wizardPageViewArr[11] = wifiConnectPage;
                FinishedPage finishedPage = new FinishedPage(context);
                finishedPage.getWizAnim().lottie = R.raw.start_tracers_2l_bb;
                WizardAnimation finishedAnimation = finishedPage.getWizAnim();
                String[] finishedMarkers = {"09 end", "09 end"};
                finishedPage.setLannoRiaViewModel(getLannoRiaViewModel());
                finishedAnimation.lottieMarkers = finishedMarkers;
                wizardPageViewArr[12] = finishedPage;
                this.pages = CollectionsKt.listOf(wizardPageViewArr);
            } else {
                String divisionType = liteGameRecord.getDivisionType();
                // startsWith runs with ignoreCase false. "flex" and "flex-u10" match; "Flex" does
                // not.
                if (divisionType != null && StringsKt.startsWith(divisionType, "flex", false)) {
                    // Among flex divisions, render type "panoramic_full_frame" selects the
                    // seven-page practice list, which has no team colors page. Any other render
                    // type gets the eight-page flex list.
                    if (Intrinsics.areEqual(liteGameRecord.getRenderType(), "panoramic_full_frame")) {
                        this.wizardName = "StartTracingPractice";
                        WizardPageView[] wizardPageViewArr2 = new WizardPageView[7];
                        wizardPageViewArr2[0] = new SetupTripodPage(context);
                        wizardPageViewArr2[1] = new TurnCameraOnPage(context);
                        CodeEntryPage codeEntryPage3 = new CodeEntryPage(context);
                        codeEntryPage3.getWizAnim().lottieMarkers = new String[]{"08 start", "08 end"};
                        codeEntryPage3.getWizContext().title = "QR Code scan Cam2L";
                        codeEntryPage3.setSubtitle(R.string.scan_your_cam2);
                        codeEntryPage3.setAllowedTypes(SetsKt.setOf(PiCaseType.Cam2L));
                        codeEntryPage3.setOnScanResults(new CameraIdHandlerA(this));
                        wizardPageViewArr2[2] = codeEntryPage3;
                        wizardPageViewArr2[3] = new Cam2BlinkPage(context);
                        RaiseTripodMidfieldPage raiseTripodMidfieldPage = new RaiseTripodMidfieldPage(context);
                        raiseTripodMidfieldPage.setLannoRiaViewModel(getLannoRiaViewModel());
                        wizardPageViewArr2[4] = raiseTripodMidfieldPage;
                        WifiConnectPage wifiConnectPage2 = new WifiConnectPage(context);
                        wifiConnectPage2.setWifiModel(getWifiViewModel());
                        wizardPageViewArr2[5] = wifiConnectPage2;
                        FinishedPage finishedPage2 = new FinishedPage(context);
                        finishedPage2.setLannoRiaViewModel(getLannoRiaViewModel());
                        wizardPageViewArr2[6] = finishedPage2;
                        list2 = CollectionsKt.listOf(wizardPageViewArr2);
                    } else {
                        this.wizardName = "StartTracingNew2LFlex";
                        WizardPageView[] wizardPageViewArr3 = new WizardPageView[8];
                        TeamColorsPage teamColorsPage2 = new TeamColorsPage(context);
                        teamColorsPage2.setGamesListModel(getGameViewModel());
                        teamColorsPage2.setOnlyHomeColorRequired(true);
                        teamColorsPage2.getWizAnim().lottie = R.raw.start_tracers_2l;
                        teamColorsPage2.getWizAnim().lottieMarkers = new String[]{"06 start", "06 start"};
                        wizardPageViewArr3[0] = teamColorsPage2;
                        wizardPageViewArr3[1] = new SetupTripodPage(context);
                        wizardPageViewArr3[2] = new TurnCameraOnPage(context);
                        CodeEntryPage codeEntryPage4 = new CodeEntryPage(context);
                        codeEntryPage4.getWizAnim().lottieMarkers = new String[]{"08 start", "08 end"};
                        codeEntryPage4.getWizContext().title = "QR Code scan Cam2L";
                        codeEntryPage4.setSubtitle(R.string.scan_your_cam2);
                        codeEntryPage4.setAllowedTypes(SetsKt.setOf(PiCaseType.Cam2L));
                        codeEntryPage4.setOnScanResults(new CameraIdHandlerB(this));
                        wizardPageViewArr3[3] = codeEntryPage4;
                        wizardPageViewArr3[4] = new Cam2BlinkPage(context);
                        RaiseTripodMidfieldPage raiseTripodMidfieldPage2 = new RaiseTripodMidfieldPage(context);
                        raiseTripodMidfieldPage2.setLannoRiaViewModel(getLannoRiaViewModel());
                        wizardPageViewArr3[5] = raiseTripodMidfieldPage2;
                        WifiConnectPage wifiConnectPage3 = new WifiConnectPage(context);
                        wifiConnectPage3.setWifiModel(getWifiViewModel());
                        wizardPageViewArr3[6] = wifiConnectPage3;
                        FinishedPage finishedPage3 = new FinishedPage(context);
                        finishedPage3.setLannoRiaViewModel(getLannoRiaViewModel());
                        wizardPageViewArr3[7] = finishedPage3;
                        list2 = CollectionsKt.listOf(wizardPageViewArr3);
                    }
                    this.pages = list2;
                } else {
                    // Standard soccer list of 12 pages. wizardName keeps the constructor default.
                    WizardPageView[] wizardPageViewArr4 = new WizardPageView[12];
                    TeamColorsPage teamColorsPage3 = new TeamColorsPage(context);
                    teamColorsPage3.setGamesListModel(getGameViewModel());
                    teamColorsPage3.setOnlyHomeColorRequired(true);
                    teamColorsPage3.getWizAnim().lottie = R.raw.start_tracers_2l;
                    wizardPageViewArr4[0] = teamColorsPage3;
                    wizardPageViewArr4[1] = new TurnTracersOnPage(context);
                    CodeEntryPage codeEntryPage5 = new CodeEntryPage(context);
                    codeEntryPage5.setAllowedTypes(SetsKt.setOf(PiCaseType.Case));
                    codeEntryPage5.setOnScanResults(new CaseIdHandlerA(this));
                    wizardPageViewArr4[2] = codeEntryPage5;
                    wizardPageViewArr4[3] = new RosterSetupPage(context);
                    wizardPageViewArr4[4] = new InsertTracerPage(context);
                    wizardPageViewArr4[5] = new SetupTripodPage(context);
                    wizardPageViewArr4[6] = new TurnCameraOnPage(context);
                    CodeEntryPage codeEntryPage6 = new CodeEntryPage(context);
                    codeEntryPage6.getWizAnim().lottieMarkers = new String[]{"08 start", "08 end"};
                    codeEntryPage6.getWizContext().title = "QR Code scan Cam2L";
                    codeEntryPage6.setSubtitle(R.string.scan_your_cam2);
                    codeEntryPage6.setAllowedTypes(SetsKt.setOf(PiCaseType.Cam2L));
                    codeEntryPage6.setOnScanResults(new CameraIdHandlerC(this));
                    wizardPageViewArr4[7] = codeEntryPage6;
                    wizardPageViewArr4[8] = new Cam2BlinkPage(context);
                    RaiseTripodMidfieldPage raiseTripodMidfieldPage3 = new RaiseTripodMidfieldPage(context);
                    raiseTripodMidfieldPage3.setLannoRiaViewModel(getLannoRiaViewModel());
                    wizardPageViewArr4[9] = raiseTripodMidfieldPage3;
                    WifiConnectPage wifiConnectPage4 = new WifiConnectPage(context);
                    wifiConnectPage4.setWifiModel(getWifiViewModel());
                    wizardPageViewArr4[10] = wifiConnectPage4;
                    FinishedPage finishedPage4 = new FinishedPage(context);
                    finishedPage4.setLannoRiaViewModel(getLannoRiaViewModel());
                    wizardPageViewArr4[11] = finishedPage4;
                    this.pages = CollectionsKt.listOf(wizardPageViewArr4);
                }
            }
            WeatherStore weatherStore = WeatherStore.instance;
            WeatherData latestWeather = weatherStore.latestWeather;
            // The heat threshold is inclusive: 106.0 adds the heat page and 105.9 does not.
            if (latestWeather != null && latestWeather.temperature >= 106.0d) {
                list = CollectionsKt.mutableListOf(new WizardStep[]{new ExtremeHeatPage(context)});
                list.addAll(this.pages);
                this.pages = list;
            }
            WeatherData latestWeather2 = weatherStore.latestWeather;
            // The wind threshold is exclusive: 10.0 adds nothing and 10.1 does. This check runs
            // after the heat check and also prepends. With both pages, the order is
            // StrongWindPage, ExtremeHeatPage, then the chosen list.
            if (latestWeather2 != null && latestWeather2.windSpeed > 10.0d) {
                list = CollectionsKt.mutableListOf(new WizardStep[]{new StrongWindPage(context)});
                list.addAll(this.pages);
                this.pages = list;
            }
        }
        LannoRiaViewModel lannoRiaViewModel = getLannoRiaViewModel();
        long teamId = ((SearchTeamViewModel) this.teamViewModel.getValue()).getCurrentTeam().getTeamId();
        EditState state2 = getGameViewModel().editState.getValue();
        long gameId;
        // When the edit state has no game, the game id falls back to 0, so startSession always
        // receives a number.
        if (state2 != null && state2.game != null) {
            gameId = state2.game.getGameId();
        } else {
            gameId = 0L;
        }
        lannoRiaViewModel.startSession(teamId, gameId);
        LannoRiaViewModel lannoRiaViewModel2 = getLannoRiaViewModel();
        Context requireContext = requireContext();
        VideographerSessionInteractor videographerSessionInteractor = lannoRiaViewModel2.input;
        AppUtils.Helpers appHelpers = AppUtils.helpers;
        // ClockOffset.offset is scaled by 1000 and truncated toward zero. For example, 0.2504
        // becomes 250 and -0.0015 becomes -1.
        videographerSessionInteractor.setInfo(appHelpers.buildUserAgent(requireContext), (int) (ClockOffset.offset * 1000.0d), appHelpers.getVersionName(requireContext));
        LannoRiaViewModel lannoRiaViewModel3 = getLannoRiaViewModel();
        WeatherData latestWeather3 = WeatherStore.instance.latestWeather;
        // Missing weather is sent as 0.0 for both temperature and wind speed.
        double temperature = latestWeather3 != null ? latestWeather3.temperature : 0.0d;
        double windSpeed = latestWeather3 != null ? latestWeather3.windSpeed : 0.0d;
        VideographerSessionInteractor videographerSessionInteractor2 = lannoRiaViewModel3.input;
        videographerSessionInteractor2.setWeatherData(temperature, windSpeed);
        VideographerSessionInteractor videographerSessionInteractor3 = getLannoRiaViewModel().input;
        videographerSessionInteractor3.setCameraType("GKU");
        CameraWifiManager wifiViewModel = getWifiViewModel();
        Context requireContext2 = requireContext();
        // This call passes DISCONNECTED before the connectionState observer is attached. LiveData
        // hands a new observer the current value, so whatever state remains is acted on at once:
        // CONNECTED opens the preview and DONE advances the wizard.
        wifiViewModel.disconnect(requireContext2, ConnectionState.DISCONNECTED);
        LiveData liveData = getWifiViewModel().connectionState;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        liveData.observe(viewLifecycleOwner, new StartTracingObserver(obj -> onConnectionState(this, obj)));
        LiveData liveData2 = getCameraViewModel().connectionState;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        // The camera view model's connectionState carries RxBleClient.State values. onBleState may
        // navigate away to the not-available screen.
        liveData2.observe(viewLifecycleOwner2, new CaseLiveDataObserver(obj -> onBleState(this, obj)));
        SlackLogger.SlackLoggerCompanion companion = SlackLogger.companion;
        SlackLogger logger = SlackLogger.INSTANCE;
        EditState state3 = getGameViewModel().editState.getValue();
        long loggedGameId = 0L;
        if (state3 != null) {
            LiteGameRecord game = state3.game;
            if (game != null) {
                loggedGameId = game.getGameId();
            }
        }
        // Logs 0 as the game id when there is no game.
        logger.enqueue("Opening start tracing wizard for game " + loggedGameId, false);
        // The base class's onViewCreated runs last, after pages and wizardName have their final
        // values.
        super.onViewCreated(view, bundle);
    }

    /**
     * Removes only the four observers attached by observeViewModel. The connectionState observers
     * from onViewCreated remain, so state changes still reach onConnectionState and onBleState.
     */
    public final void disconnectCamera() {
        SlackLogger.SlackLoggerCompanion companion = SlackLogger.companion;
        SlackLogger.INSTANCE.enqueue("BLECAM: disconnecting from the camera", false);
        getCameraViewModel().deviceList.removeObservers(getViewLifecycleOwner());
        getCameraViewModel().versionsOk.removeObservers(getViewLifecycleOwner());
        getCameraViewModel().errorMessage.removeObservers(getViewLifecycleOwner());
        getCameraViewModel().foundDevice.removeObservers(getViewLifecycleOwner());
        getCameraViewModel().disconnect();
    }

    public final void setCameraId(Map<PiCaseType, ScanResult> map) {
        // Only the Cam2L entry is read. The same displayCode is written to both cameraId and
        // cameraCaseId before the form is saved.
        ScanResult scanResult = map.get(PiCaseType.Cam2L);
        if (scanResult != null) {
            EditState state = getGameViewModel().editState.getValue();
            WifiConnectPage wifiConnectPage = null;
            GameFormState gameFormState2 = state != null ? state.form : null;
            if (gameFormState2 != null) {
                gameFormState2.setCameraId(scanResult.displayCode);
            }
            EditState state2 = getGameViewModel().editState.getValue();
            GameFormState gameFormState3 = state2 != null ? state2.form : null;
            if (gameFormState3 != null) {
                gameFormState3.setCameraCaseId(scanResult.displayCode);
            }
            EditState state3 = getGameViewModel().editState.getValue();
            GameFormState gameFormState = state3 != null ? state3.form : null;
            getGameViewModel().saveGameData(gameFormState);
            // selectedCamera must be set before observeViewModel. The observers it attaches
            // compare each device against this value and do nothing while it is null.
            this.selectedCamera = scanResult;
            // The WiFi connect page is second to last in every page list
            List<? extends WizardStep> pageList = this.pages;
            // This needs at least two pages; with fewer, get throws IndexOutOfBoundsException.
            // Example: the 13-page non-soccer list with both weather pages has size 15, and index
            // 13 is its WifiConnectPage.
            Object page = pageList.get(pageList.size() - 2);
            if (page instanceof WifiConnectPage) {
                wifiConnectPage = (WifiConnectPage) page;
            }
            if (wifiConnectPage != null) {
                // Anything else at that position is skipped without error, and the WiFi page gets
                // no camera code.
                wifiConnectPage.setCamera(scanResult.displayCode);
            }
            getLannoRiaViewModel().saveCameraLocation();
            // observeViewModel starts the BLE scan for this camera before the wizard moves on.
            observeViewModel();
            goNext();
        }
    }
}
