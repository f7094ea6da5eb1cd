/*
 * Supplies the view model factory for DeviceDeleteConfirmFragment's lazy CaseViewModel. Each
 * invoke returns what ViewModelFactories.getActivityFactory gives for the held fragment and a
 * label.
 */
package com.sytevel.traceteams.modules.cases;

import androidx.fragment.app.Fragment;

import app.cyronex.ViewModelFactories;

import kotlin.jvm.functions.Function0;

public final class DeviceDeleteViewModelFactoryGetter implements Function0 {
    public final Fragment fragment;

    public DeviceDeleteViewModelFactoryGetter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelFactories.getActivityFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
