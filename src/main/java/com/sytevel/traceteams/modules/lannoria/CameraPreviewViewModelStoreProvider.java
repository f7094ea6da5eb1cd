/*
 * Returns the held fragment's activity view-model store, so the GameEditViewModel lazy in
 * CameraPreviewWizardFragment is scoped to that activity; requireActivity throws
 * IllegalStateException if the fragment is not attached when invoke runs.
 */
package com.sytevel.traceteams.modules.lannoria;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class CameraPreviewViewModelStoreProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public CameraPreviewViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
