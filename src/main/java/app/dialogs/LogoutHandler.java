/*
 * Reacts to a Boolean value: only Boolean.TRUE logs out through the TraceClient API and then
 * navigates from the held settings fragment along action_mainScreenFragment_to_bottomNav with no
 * arguments. False or null does nothing, and the result is always Unit.
 */
package app.dialogs;

import com.sytevel.traceteams.R;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.trace.TraceClient;

public final class LogoutHandler extends Lambda implements Function1 {
   public final UserSettingsFragment fragment;

   public LogoutHandler(UserSettingsFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object obj) {
      Boolean bool = (Boolean) obj;
      if (Boolean.TRUE.equals(bool)) {
         TraceClient.companion.getApi().logout();
         NavHostFragment.findNavController(this.fragment).navigate(R.id.action_mainScreenFragment_to_bottomNav, null);
      }
      return Unit.INSTANCE;
   }
}
