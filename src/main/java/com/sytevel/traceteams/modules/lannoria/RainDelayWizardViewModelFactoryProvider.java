package com.sytevel.traceteams.modules.lannoria;

import androidx.fragment.app.Fragment;

import app.cyronex.ViewModelFactories;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory producer for the LannoRiaViewModel lazy. It is called only on the first read of it.
 */
public final class RainDelayWizardViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public RainDelayWizardViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelFactories.getActivityFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
