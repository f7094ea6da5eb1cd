/*
 * Supplies the view-model factory for the fragment's lannoRiaViewModel lazy. It calls
 * ViewModelFactories.getActivityFactory with the held fragment.
 */
package com.sytevel.traceteams.modules.lannoria;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.cyronex.ViewModelFactories;

public final class ViewModelFactorySupplierC extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        // Called by ViewModelLazy only when the view model is first created.
        return ViewModelFactories.getActivityFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }

    public ViewModelFactorySupplierC(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
