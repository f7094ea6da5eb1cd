package app.gameedit;

import androidx.fragment.app.Fragment;

import app.cyronex.ViewModelStores;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the store for the CaseViewModel in GameMetaEditorFragment, obtained from
 * ViewModelStores.getActivityStore for the given fragment.
 */
public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreSupplier(Fragment fragment1)
    {
        super(0);
        fragment = fragment1;
    }

    @Override
    public final Object invoke() {
        return ViewModelStores.getActivityStore(fragment, "requireActivity().viewModelStore");
    }
}
