/*
 * Factory producer for BLEScanCasesFragment's WifiScanViewModel: invoke forwards the held fragment
 * and a fixed string to ViewModelFactories.getActivityFactory, returning its result.
 */
package com.sytevel.traceteams.modules.cases;

import androidx.fragment.app.Fragment;

import app.cyronex.ViewModelFactories;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter3 extends Lambda
    implements Function0
{

    @Override
    public final Object invoke()
    {
        return ViewModelFactories.getActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }

    public ViewModelFactoryGetter3(Fragment fragment1)
    {
        // Arity 0 matches Function0, which ViewModelLazy calls without arguments.
        super(0);
        fragment = fragment1;
    }

    public final Fragment fragment;
}
