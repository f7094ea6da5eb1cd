/*
 * Supplies the ViewModelStore for the coach fragment's lazy view model. On each invoke it hands
 * the stored fragment and a label string to ViewModelStores.getActivityStore and returns the
 * result without caching it.
 */
package com.sytevel.traceteams.modules.coach;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.cyronex.ViewModelStores;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        return ViewModelStores.getActivityStore(this.$this_activityViewModel, "requireActivity().viewModelStore");
    }

    public final Fragment $this_activityViewModel;

    public ViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.$this_activityViewModel = fragment;
    }
}
