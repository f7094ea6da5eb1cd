/*
 * Supplies the view model factory for ParentEditFragment's lazy RosterViewModel by passing the
 * fragment to ViewModelFactories.getActivityFactory, so the model comes from the activity-level
 * default factory.
 */
package com.sytevel.traceteams.modules.roster;

import androidx.fragment.app.Fragment;

import app.cyronex.ViewModelFactories;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment $this_activityViewModel;

    public ViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.$this_activityViewModel = fragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelFactories.getActivityFactory(this.$this_activityViewModel, "requireActivity().defaultViewModelProviderFactory");
    }
}
