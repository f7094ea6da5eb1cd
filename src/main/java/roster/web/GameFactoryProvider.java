/*
 * Zero-argument factory-producer lambda for a view-model lazy: each invoke returns what
 * ViewModelFactories.getActivityFactory yields for the held fragment and a fixed string.
 */
package roster.web;

import androidx.fragment.app.Fragment;

import app.cyronex.ViewModelFactories;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GameFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public GameFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelFactories.getActivityFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
