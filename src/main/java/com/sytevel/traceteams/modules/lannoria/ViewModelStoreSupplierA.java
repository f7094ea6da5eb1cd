/*
 * Returns the host activity's ViewModelStore, so the gameViewModel it backs is kept at activity
 * scope.
 */
package com.sytevel.traceteams.modules.lannoria;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplierA extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if this runs before the fragment is
        // attached.
        return this.fragment.requireActivity().getViewModelStore();
    }

    public ViewModelStoreSupplierA(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
