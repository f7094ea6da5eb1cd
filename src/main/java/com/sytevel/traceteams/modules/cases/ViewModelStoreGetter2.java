/*
 * Store producer for BLEScanCasesFragment's CaseViewModel: invoke forwards the held fragment and a
 * fixed string to ViewModelStores.getActivityStore, returning its result.
 */
package com.sytevel.traceteams.modules.cases;

import androidx.fragment.app.Fragment;

import app.cyronex.ViewModelStores;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter2 extends Lambda implements Function0
{
    public final Fragment fragment;

    @Override
    public final Object invoke()
    {
        return ViewModelStores.getActivityStore(fragment, "requireActivity().viewModelStore");
    }

    public ViewModelStoreGetter2(Fragment fragment1)
    {
        // Arity 0 matches Function0, called by ViewModelLazy on first read.
        super(0);
        fragment = fragment1;
    }
}
