/*
 * Supplies the ViewModelStore that MainScreenFragment's constructor hands to createViewModelLazy
 * for its CaseViewModel. Each invoke fetches it from ViewModelStores.getActivityStore with the
 * fragment kept from construction.
 */
package com.sytevel.traceteams.modules.main;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.cyronex.ViewModelStores;

public final class SecondStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment $this_activityViewModels;

    public SecondStoreSupplier(Fragment $receiver) {
        // The arity of 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.$this_activityViewModels = $receiver;
    }

    @Override
    public final ViewModelStore invoke() {
        // The string is passed to getActivityStore with the fragment.
        return ViewModelStores.getActivityStore(this.$this_activityViewModels, "requireActivity().viewModelStore");
    }
}
