/*
 * Returns the default ViewModel factory of the fragment's activity. str is the message reported if
 * that factory is null.
 */
package app.cyronex;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactories {

    public static ViewModelProvider.Factory getActivityFactory(
            Fragment fragment,
            String str) {
  // requireActivity throws IllegalStateException when the fragment is not attached to an activity.
  ViewModelProvider.Factory defaultViewModelProviderFactory
   = fragment.requireActivity().getDefaultViewModelProviderFactory();
    Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, str);
  return defaultViewModelProviderFactory;
    }
}
