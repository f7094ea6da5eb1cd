/*
 * Function object that returns the activity's default ViewModel factory for the stored fragment
 * through ViewModelFactories. SignUpFragment hands it to createViewModelLazy, which calls it only
 * when the model is first needed.
 */
package com.sytevel.traceteams.welcome;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.cyronex.ViewModelFactories;

public final class SignUpFragment$FactoryProducer extends Lambda implements Function0 {
	
	public final Fragment fragment;
	
	@Override
	public final Object invoke() {
		return ViewModelFactories.getActivityFactory(this.fragment, "requireActivity" +
				"()" +
				".defaultViewModelProviderFactory");
	}
	
	public SignUpFragment$FactoryProducer(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
	
}
