package lannoria.ui;

import androidx.fragment.app.Fragment;

import app.cyronex.ViewModelFactories;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory supplier for the LannoRiaViewModel lazy. The label names the activity's default
 * factory, and it is resolved when first accessed.
 */
public final class TeamViewModelFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public TeamViewModelFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelFactories.getActivityFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
