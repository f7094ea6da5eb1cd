/*
 * Runs a wizard whose pages are a camera-move warning and a Wi-Fi connect page, backed by a
 * GameEditViewModel and a CameraWifiManager that both live in the hosting activity's view-model
 * store. onViewCreated builds the pages, calls disconnect on the CameraWifiManager, and then
 * observes its connectionState for as long as the view lives. The handler reacts to only two
 * states and ignores every other value. The camera name given to the Wi-Fi page is read from the
 * game form in the shared edit state.
 */
package com.sytevel.traceteams.modules.lannoria;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.ble.CameraWifiManager;
import app.ble.ConnectionState;

import com.sytevel.traceteams.R;
import com.sytevel.traceteams.shared.ui.WizardManagerFragment;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import lannoria.ui.SoundCheckObserver;

import app.gameedit.EditState;

import app.weltevan.CameraPreviewDialogFragment;
import app.weltevan.GameFormState;

import app.ui.WizardAnimation;
import app.ui.WizardPageView;

import viewmodels.GameEditViewModel;

import app.wizard.pages.CameraMoveWarningPage;
import app.wizard.pages.WifiConnectPage;

/**
 * A {@link CameraPreviewWizardFragment} is an extension of the {@link WizardManagerFragment}. This is a two-
 * Page Wizard for a 2L tracer that connects to the camera over Wi-Fi.
 * </p>
 * Once the camera is connected, the camera preview dialog fragment is shown; when the connection
 * sequence reports it is done, the wizard moves on.
 */

public final class CameraPreviewWizardFragment extends WizardManagerFragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Resolved from the activity's store on the first getValue, so it is the same
     * GameEditViewModel instance that other fragments of that activity get for this class.
     */
    public final ViewModelLazy gameViewModel;
    /**
     * Yields the activity-scoped CameraWifiManager lazily; the rest of the class reads it through
     * getWizardModel.
     */
    public final ViewModelLazy wizardViewModel;

    public CameraPreviewWizardFragment() {
        wizardName = "CameraPreview2L";

        gameViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(GameEditViewModel.class),
                new CameraPreviewViewModelStoreProvider(this),
                new CameraPreviewViewModelFactoryProvider(this));
        wizardViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(CameraWifiManager.class),
                new CameraPreviewWizardViewModelStoreProvider(this),
                new CameraPreviewWizardViewModelFactoryProvider(this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        Context ctx = this.getContext();

        // With no context, no pages are assigned here, but the code after this block still runs.
        if (ctx != null) {
            WizardPageView[] pages = new WizardPageView[2];

            CameraMoveWarningPage cameraWarn = new CameraMoveWarningPage(ctx);
            pages[0] = cameraWarn;

            WifiConnectPage wifiConnect = new WifiConnectPage(ctx);
            wifiConnect.getWizAnim().lottie = R.raw.start_tracers_2l;

            WizardAnimation wizard = wifiConnect.getWizAnim();
            String[] markers = new String[] {"01 start", "01 start"};
            wizard.lottieMarkers = markers;

            // The Wi-Fi page gets the same CameraWifiManager instance that this fragment observes
            // below.
            wifiConnect.setWifiModel(this.getWizardModel());

            // LiveData.getValue returns null until a value has been set, and the null chain below
            // handles that case.
            EditState gameState = (EditState) ((GameEditViewModel) this.gameViewModel.getValue()).editState.getValue();
            GameFormState gameForm;
            String camera;

            // Placeholder camera name when the game has no camera assigned
            if (gameState == null || (gameForm = gameState.gameForm) == null || (camera = gameForm.cameraId) == null) {
                camera = "XNNNN";
            }

            // camera is the form's cameraId only when the state, the form and the id are all
            // non-null; for example, a form whose cameraId is null still gets the placeholder.
            wifiConnect.setCamera(camera);

            pages[1] = wifiConnect;
            // listOf keeps the array order, so index 0 is the warning page and index 1 is the
            // Wi-Fi page.
            this.pages = CollectionsKt.listOf(pages);
        }

        // If getContext returned null above, requireContext throws IllegalStateException here, so
        // in that case no observer is registered.
        this.getWizardModel().disconnect(this.requireContext(), ConnectionState.DISCONNECTED);


        // Observation starts only after disconnect(..., DISCONNECTED), so the model is set up
        // before any state reaches the handler.
        LiveData connectionStates = getWizardModel().connectionState;

        // Observing with the view's lifecycle owner removes the observer when the view is
        // destroyed, so a recreated view registers a new handler instead of adding a second one.
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();

        // Matches the Kotlin Function1 shape: the generic invoke casts the value to
        // ConnectionState and returns Unit, and the typed overload holds the logic.
        final class ConnectionStateHandler extends Lambda implements Function1 {

            public ConnectionStateHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                this.invoke((ConnectionState) value);

                return Unit.INSTANCE;
            }

            void invoke(ConnectionState connection) {
                // Each CONNECTED value that is delivered adds a new dialog tagged video_preview to
                // the parent fragment manager. LiveData also passes the current value to an
                // observer when it becomes active, so a state that is already CONNECTED at that
                // point opens a dialog right away.
                if (connection == ConnectionState.CONNECTED) {
                    CameraPreviewDialogFragment cameraDisplay = new CameraPreviewDialogFragment();
                    cameraDisplay.show(CameraPreviewWizardFragment.this.getParentFragmentManager(), "video_preview");
                    CameraPreviewWizardFragment.this.getWizardModel().setScanning(false);
                }

                // This check is separate from the CONNECTED one, so a value matches at most one
                // branch.
                if (connection == ConnectionState.DONE) {
                    CameraPreviewWizardFragment.this.goNext();
                }

            }
        }

        ConnectionStateHandler handler = new ConnectionStateHandler();

        connectionStates.observe(viewLifecycleOwner, new SoundCheckObserver(handler));

        // The base onViewCreated runs last, after the pages and the observer are in place.
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The first call creates or fetches the CameraWifiManager through the two CameraPreviewWizard
     * providers; later calls return the cached instance.
     */
    public final CameraWifiManager getWizardModel() {
        return (CameraWifiManager) this.wizardViewModel.getValue();
    }
}
