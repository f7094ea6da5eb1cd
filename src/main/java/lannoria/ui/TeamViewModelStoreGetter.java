package lannoria.ui;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Store supplier for the LannoRiaViewModel lazy. It is invoked only on first access, which
 * requires an attached fragment.
 */
public final class TeamViewModelStoreGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public TeamViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
