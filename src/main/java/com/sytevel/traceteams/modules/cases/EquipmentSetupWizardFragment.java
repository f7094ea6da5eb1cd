/*
 * Builds the five-page new-camera setup wizard on top of WizardManagerFragment. The first page
 * scans for a code and accepts only the Cam2L case type. Its results are written into scanResults
 * by EquipmentSetupScanResultsHandler, which then advances the wizard. The last page receives both
 * the CaseViewModel and that same scanResults map. The page list is assigned before
 * super.onViewCreated is called, and permissions are requested after it.
 */
package com.sytevel.traceteams.modules.cases;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.ble.CaseViewModel;
import app.ble.PiCaseType;
import app.wizard.pages.CodeEntryPage;
import camera.setup.wizard.EmptyWizardPage;
import camera.setup.wizard.EthernetLightsPage;
import camera.setup.wizard.InternetLightsPage;
import camera.setup.wizard.WaitConnectCameraPage;
import viewmodels.SearchTeamViewModel;
import app.ui.WizardAnimation;
import app.ui.WizardPageView;

import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;
import com.sytevel.traceteams.shared.ui.WizardManagerFragment;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;

public final class EquipmentSetupWizardFragment extends WizardManagerFragment {
    public final ViewModelLazy casesViewModelLazy;
    public final ViewModelLazy scanViewModelLazy;
    /**
     * Insertion-ordered map of scan results. Because the field is final, the one instance given to
     * the last page stays the one the results handler refills.
     */
    public final LinkedHashMap scanResults;

    public EquipmentSetupWizardFragment() {
        this.wizardName = "EquipmentSetup";
        this.casesViewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(CaseViewModel.class), new EquipmentSetupCasesStoreGetter(this),
                new EquipmentSetupCasesFactoryGetter(this));
        this.scanViewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SearchTeamViewModel.class), new EquipmentSetupScanStoreGetter(this),
                new EquipmentSetupScanFactoryGetter(this));
        this.scanResults = new LinkedHashMap();
    }

    /**
     * Without a context no pages are built here, but the base set-up and the permission request
     * still run.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Context context = getContext();
        if (context != null) {
            WizardPageView[] wizardPageViewArr = new WizardPageView[5];
            CodeEntryPage codeEntryPage = new CodeEntryPage(context);
            codeEntryPage.setAllowedTypes(SetsKt.setOf(PiCaseType.Cam2L));
            codeEntryPage.setOnScanResults(new EquipmentSetupScanResultsHandler(this));
            WizardAnimation wizAnim = codeEntryPage.getWizAnim();
            wizAnim.lottieMarkers = new String[]{"start 01", "start 01"};
            codeEntryPage.getWizAnim().lottie = R.raw.camera_case_equip_setup;
            codeEntryPage.setSubtitle(R.string.scan_your_cam2);
            wizardPageViewArr[0] = codeEntryPage;
            wizardPageViewArr[1] = new EmptyWizardPage(context);
            wizardPageViewArr[2] = new EthernetLightsPage(context);
            wizardPageViewArr[3] = new InternetLightsPage(context);
            WaitConnectCameraPage waitConnectCameraPage = new WaitConnectCameraPage(context);
            waitConnectCameraPage.setCasesModel((CaseViewModel) this.casesViewModelLazy.getValue());
            // The map is passed as a reference while still empty. It is filled later, when
            // scanning reports results.
            waitConnectCameraPage.setDevices(this.scanResults);
            wizardPageViewArr[4] = waitConnectCameraPage;
            this.pages = CollectionsKt.listOf(wizardPageViewArr);
        }
        super.onViewCreated(view, bundle);
        // Permissions are requested after the base set-up, and only when getMainActivity returns
        // an activity.
        MainActivity mainActivity = getMainActivity();
        if (mainActivity != null) {
            mainActivity.askPermissions();
        }
    }
}
