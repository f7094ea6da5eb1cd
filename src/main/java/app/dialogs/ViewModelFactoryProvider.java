package app.dialogs;

import androidx.fragment.app.Fragment;

import app.cyronex.ViewModelFactories;

import functions.Provider0;

import runtime.LambdaBase;

/**
 * Invoked to fetch the hosting activity's default view model factory for the given fragment.
 */
public final class ViewModelFactoryProvider extends LambdaBase implements Provider0 {
   public final Fragment fragment;

   public ViewModelFactoryProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return ViewModelFactories.fromActivity(this.fragment, "requireActivity().defaultViewModelProviderFactory");
   }
}
