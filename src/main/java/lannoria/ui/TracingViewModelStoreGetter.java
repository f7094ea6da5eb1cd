/*
 * Returns the activity's ViewModelStore for the SearchTeamViewModel lazy, so the current team
 * comes from a view model shared across the activity.
 */
package lannoria.ui;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TracingViewModelStoreGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public TracingViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
