/*
 * Supplies the ViewModelStore for ParentEditFragment's lazy RosterViewModel by returning the
 * hosting activity's store; requireActivity throws if the fragment is detached when first read.
 */
package com.sytevel.traceteams.modules.roster;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment $this_activityViewModel;

    public ViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.$this_activityViewModel = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModel.requireActivity().getViewModelStore();
    }
}
