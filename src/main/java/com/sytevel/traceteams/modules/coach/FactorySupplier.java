/*
 * Supplies the view model factory for the coach fragment's lazy view model. When invoked, it
 * passes the stored fragment and a label string to ViewModelFactories.getActivityFactory and
 * returns whatever that call yields.
 */
package com.sytevel.traceteams.modules.coach;

import androidx.fragment.app.Fragment;

import app.cyronex.ViewModelFactories;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactorySupplier extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        return ViewModelFactories.getActivityFactory(this.$this_activityViewModel, "requireActivity().defaultViewModelProviderFactory");
    }

    public final Fragment $this_activityViewModel;


    public FactorySupplier(Fragment fragment) {
        super(0);
        this.$this_activityViewModel = fragment;
    }
}
