/*
 * Returns the held fragment's activity view-model store, so RainDelayTracingWizardFragment reads
 * the activity-wide GameEditViewModel; requireActivity throws IllegalStateException if the
 * fragment is detached.
 */
package com.sytevel.traceteams.modules.lannoria;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class RainDelayGameViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public RainDelayGameViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
