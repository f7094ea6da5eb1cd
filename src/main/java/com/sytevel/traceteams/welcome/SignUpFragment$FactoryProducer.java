package com.sytevel.traceteams.welcome;

import androidx.fragment.app.Fragment;

import eg.a_2;

import fg.j_2;

import app.cyronex.ViewModelFactories;

/**
 * Supplies the factory for SignUpFragment's view model and is paired with the store producer for
 * the same fragment.
 */
public final class SignUpFragment$FactoryProducer extends j_2 implements a_2 {
	
	public final Fragment fragment;
	
	@Override
	public final Object b() {
		return ViewModelFactories.activityFactory(this.fragment, "requireActivity" +
				"()" +
				".defaultViewModelProviderFactory");
	}
	
	public SignUpFragment$FactoryProducer(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
	
}
