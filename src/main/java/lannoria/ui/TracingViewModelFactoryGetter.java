/*
 * Supplies the activity's default factory to LannoRiaFragment's SearchTeamViewModel lazy; it runs
 * only on the lazy's first read, which needs an attached fragment.
 */
package lannoria.ui;

import androidx.fragment.app.Fragment;

import app.cyronex.ViewModelFactories;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TracingViewModelFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public TracingViewModelFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelFactories.getActivityFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
