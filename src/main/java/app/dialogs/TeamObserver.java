package app.dialogs;

import androidx.lifecycle.Observer;

import functions.Consumer;

/**
 * Forwards every changed value unchanged to the wrapped consumer.
 */
public final class TeamObserver implements Observer {
   public final Consumer function;

   public TeamObserver(Consumer function) {
      this.function = function;
   }

   @Override
   public final void onChanged(Object obj) {
      Consumer consumer = this.function;
      int i = UserSettingsFragment.DEFAULT_FLAGS;
      consumer.invoke(obj);
   }
}
