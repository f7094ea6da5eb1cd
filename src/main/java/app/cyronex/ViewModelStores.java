package app.cyronex;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStores {

    /**
     * Returns the activity's view model store, the twin of ViewModelFactories.getActivityFactory.
     * The fragment must be attached, and str is the null-check message.
     */
    public static ViewModelStore getActivityStore(
            Fragment fragment,
            String str) {
  ViewModelStore viewModelStore
   = fragment.requireActivity().getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(viewModelStore, str);
  return viewModelStore;
    }
}
