package app.dialogs;

import com.sytevel.traceteams.R;

import core.UnitValue;

import functions.Consumer;

import runtime.LambdaBase;

import app.trace.TraceClient;

/**
 * Consumer for a confirmation result; acts only on Boolean.TRUE.
 */
public final class LogoutHandler extends LambdaBase implements Consumer {
   public final UserSettingsFragment fragment;

   public LogoutHandler(UserSettingsFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object obj) {
      // A non-Boolean value throws ClassCastException; null and false do nothing.
      Boolean bool = (Boolean) obj;
      if (Boolean.TRUE.equals(bool)) {
         TraceClient.companion.getApi().logout();
         // Navigation happens only after the logout call has returned.
         androidx.navigation.fragment.a_2.d(this.fragment).d(R.id.action_mainScreenFragment_to_bottomNav, null);
      }
      return UnitValue.INSTANCE;
   }
}
