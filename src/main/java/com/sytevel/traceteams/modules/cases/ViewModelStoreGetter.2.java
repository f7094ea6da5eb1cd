package com.sytevel.traceteams.modules.cases;

import androidx.fragment.app.Fragment;

import functions.Callback0;
import runtime.LambdaBase;
import stores.ViewModelStores;

/**
 * Returns the hosting activity's ViewModelStore, so the view model is shared across that
 * activity's fragments.
 */
public final class ViewModelStoreGetter extends LambdaBase implements Callback0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return ViewModelStores.activityStore(fragment, "requireActivity().viewModelStore");
    }

    public ViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
