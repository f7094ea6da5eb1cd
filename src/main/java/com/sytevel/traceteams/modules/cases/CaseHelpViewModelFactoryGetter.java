package com.sytevel.traceteams.modules.cases;

import androidx.fragment.app.Fragment;

import app.cyronex.ViewModelFactories;
import functions.Callback0;
import runtime.LambdaBase;

/**
 * Returns the activity's default factory, which goes with the activity-level store used by
 * CaseHelpViewModelStoreGetter.
 */
public final class CaseHelpViewModelFactoryGetter extends LambdaBase implements Callback0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return ViewModelFactories.activityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }

    public CaseHelpViewModelFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
