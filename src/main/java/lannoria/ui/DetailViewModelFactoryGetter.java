/*
 * Supplies the activity's default ViewModel factory to LannoRiaFragment's GameEditViewModel lazy,
 * which calls it only on first read, when the fragment must already be attached.
 */
package lannoria.ui;

import androidx.fragment.app.Fragment;

import app.cyronex.ViewModelFactories;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DetailViewModelFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public DetailViewModelFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelFactories.getActivityFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
