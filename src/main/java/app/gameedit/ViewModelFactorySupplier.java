package app.gameedit;

import androidx.fragment.app.Fragment;

import app.cyronex.ViewModelFactories;

/**
 * Supplies the factory for the same CaseViewModel, obtained from ViewModelFactories.requireFactory
 * for the given fragment.
 */
public final class ViewModelFactorySupplier extends fg.j_2 implements eg.a_2 {
    public final Fragment fragment;

    public ViewModelFactorySupplier(Fragment fragment1)
    {
        super(0);
        fragment = fragment1;
    }

    @Override
    public final Object b() {
        return ViewModelFactories.requireFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
