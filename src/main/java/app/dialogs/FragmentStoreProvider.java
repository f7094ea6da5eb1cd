package app.dialogs;

import androidx.fragment.app.Fragment;

import functions.Provider0;

import runtime.LambdaBase;

import stores.ViewModelStores;

/**
 * Invoked to fetch the hosting activity's view model store for the given fragment.
 */
public final class FragmentStoreProvider extends LambdaBase implements Provider0 {
   public final Fragment fragment;

   public FragmentStoreProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return ViewModelStores.fromActivity(this.fragment, "requireActivity().viewModelStore");
   }
}
