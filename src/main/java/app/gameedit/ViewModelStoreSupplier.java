package app.gameedit;

import androidx.fragment.app.Fragment;

import viewmodels.ViewModelStores;

/**
 * Supplies the store for the CaseViewModel in GameMetaEditorFragment, obtained from
 * ViewModelStores.requireStore for the given fragment.
 */
public final class ViewModelStoreSupplier extends fg.j_2 implements eg.a_2 {
    public final Fragment fragment;

    public ViewModelStoreSupplier(Fragment fragment1)
    {
        super(0);
        fragment = fragment1;
    }

    @Override
    public final Object b() {
        return ViewModelStores.requireStore(fragment, "requireActivity().viewModelStore");
    }
}
