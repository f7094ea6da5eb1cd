package com.sytevel.traceteams.modules.roster;

import androidx.fragment.app.Fragment;

import functions.Provider0;

import runtime.LambdaBase;

import viewmodels.ViewModelStores;

/**
 * Returns the ViewModelStore of the hosting activity, so the view model is scoped to that activity
 * rather than to the fragment.
 */
public final class ViewModelStoreSupplier extends LambdaBase implements Provider0 {
    public final Fragment $this_activityViewModel;

    public ViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.$this_activityViewModel = fragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelStores.ofActivity(this.$this_activityViewModel, "requireActivity().viewModelStore");
    }
}
