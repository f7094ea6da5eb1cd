/*
 * Supplies a view-model factory on demand: invoke passes the held fragment and a fixed label
 * string to ViewModelFactories.getActivityFactory and returns the result, for the
 * GameEditViewModel lazy in CameraPreviewWizardFragment to call on first read.
 */
package com.sytevel.traceteams.modules.lannoria;

import androidx.fragment.app.Fragment;

import app.cyronex.ViewModelFactories;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CameraPreviewViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public CameraPreviewViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelFactories.getActivityFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
