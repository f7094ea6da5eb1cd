package com.sytevel.traceteams.welcome;

import androidx.fragment.app.Fragment;

import eg.a_2;

import fg.j_2;

import h4.q;

/**
 * Supplies the view model store for SignUpFragment's view model from the given fragment.
 */
public final class SignUpFragment$StoreProducer extends j_2 implements a_2 {
	
	public final Fragment fragment;
	
	@Override
	public final Object b() {
		return q.a(this.fragment, "requireActivity().viewModelStore");
	}
	
	public SignUpFragment$StoreProducer(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
	
}
