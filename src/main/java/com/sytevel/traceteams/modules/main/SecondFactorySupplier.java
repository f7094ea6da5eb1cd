/*
 * Supplies the ViewModelProvider.Factory that MainScreenFragment's constructor hands to
 * createViewModelLazy for its CaseViewModel. Each invoke asks
 * ViewModelFactories.getActivityFactory for it, using the fragment kept from construction.
 */
package com.sytevel.traceteams.modules.main;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.cyronex.ViewModelFactories;

public final class SecondFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    /**
     * Holding the fragment lets the factory lookup wait until invoke is called.
     */
    public final Fragment $this_activityViewModels;

    public SecondFactorySupplier(Fragment $receiver) {
        super(0);
        this.$this_activityViewModels = $receiver;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The string is passed to getActivityFactory with the fragment.
        return ViewModelFactories.getActivityFactory(this.$this_activityViewModels, "requireActivity().defaultViewModelProviderFactory");
    }
}
