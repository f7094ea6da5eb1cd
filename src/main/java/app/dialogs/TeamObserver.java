/*
 * Observer wrapper that UserSettingsFragment registers on currentTeam; each delivered team is
 * passed unchanged to the wrapped function.
 */
package app.dialogs;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class TeamObserver implements Observer {
   public final Function1 function;

   public TeamObserver(Function1 function) {
      this.function = function;
   }

   @Override
   public final void onChanged(Object obj) {
      Function1 consumer = this.function;
      int i = UserSettingsFragment.DEFAULT_FLAGS;
      consumer.invoke(obj);
   }
}
