/*
 * Store producer for UserSettingsFragment's SearchTeamViewModel lazy; each invoke returns the
 * ViewModelStores.getActivityStore result for the held fragment.
 */
package app.dialogs;

import androidx.fragment.app.Fragment;

import app.cyronex.ViewModelStores;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public ViewModelStoreProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return ViewModelStores.getActivityStore(this.fragment, "requireActivity().viewModelStore");
   }
}
