/*
 * Supplies the view model factory for EquipmentSetupWizardFragment's lazy CaseViewModel. invoke
 * returns ViewModelFactories.getActivityFactory's result for the held fragment and a label.
 */
package com.sytevel.traceteams.modules.cases;

import androidx.fragment.app.Fragment;

import app.cyronex.ViewModelFactories;

import kotlin.jvm.functions.Function0;

public final class EquipmentSetupCasesFactoryGetter implements Function0 {
    public final Fragment fragment;

    public EquipmentSetupCasesFactoryGetter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelFactories.getActivityFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
