/*
 * Supplies the ViewModelStore for EquipmentSetupWizardFragment's lazy SearchTeamViewModel. invoke
 * passes the held fragment and a label to ViewModelStores.getActivityStore.
 */
package com.sytevel.traceteams.modules.cases;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import app.cyronex.ViewModelStores;

public final class EquipmentSetupScanStoreGetter implements Function0 {
    public final Fragment fragment;

    public EquipmentSetupScanStoreGetter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelStores.getActivityStore(this.fragment, "requireActivity().viewModelStore");
    }
}
