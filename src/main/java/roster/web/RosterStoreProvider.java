/*
 * Store-producer lambda that hands back the host activity's ViewModelStore, so the roster-side
 * model is activity-scoped; requireActivity throws when detached.
 */
package roster.web;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RosterStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public RosterStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
