/*
 * Function object that returns the activity's ViewModelStore for the stored fragment, so the
 * sign-up ViewModel lives in the activity's store rather than the fragment's.
 */
package com.sytevel.traceteams.welcome;

import androidx.fragment.app.Fragment;

import app.cyronex.ViewModelStores;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignUpFragment$StoreProducer extends Lambda implements Function0 {
	
	public final Fragment fragment;
	
	@Override
	public final Object invoke() {
		return ViewModelStores.getActivityStore(this.fragment, "requireActivity().viewModelStore");
	}
	
	public SignUpFragment$StoreProducer(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
	
}
