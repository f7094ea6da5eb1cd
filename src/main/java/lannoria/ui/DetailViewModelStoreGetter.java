/*
 * Returns the hosting activity's ViewModelStore, so GameEditViewModel is shared across the
 * activity's fragments; requireActivity throws if the fragment is detached.
 */
package lannoria.ui;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DetailViewModelStoreGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public DetailViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
