package app.gameedit;

import androidx.fragment.app.Fragment;

import app.cyronex.ViewModelFactories;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the factory for the same CaseViewModel, obtained from ViewModelFactories.getActivityFactory
 * for the given fragment.
 */
public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelFactorySupplier(Fragment fragment1)
    {
        super(0);
        fragment = fragment1;
    }

    @Override
    public final Object invoke() {
        return ViewModelFactories.getActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
