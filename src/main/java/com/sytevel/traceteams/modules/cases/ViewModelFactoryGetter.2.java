package com.sytevel.traceteams.modules.cases;

import androidx.fragment.app.Fragment;

import app.cyronex.ViewModelFactories;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the activity's default factory, which goes with the activity-level store used by
 * ViewModelStoreGetter.
 */
public final class ViewModelFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return ViewModelFactories.getActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }

    public ViewModelFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
