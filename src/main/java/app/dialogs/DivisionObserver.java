package app.dialogs;

import androidx.lifecycle.Observer;

import functions.Consumer;

/**
 * Forwards every changed value unchanged to the wrapped consumer.
 */
public final class DivisionObserver implements Observer {
   public final Consumer function;

   public DivisionObserver(Consumer function) {
      this.function = function;
   }

   @Override
   public final void onChanged(Object obj) {
      Consumer consumer = this.function;
      int i = GameListFragment.ZERO;
      consumer.invoke(obj);
   }
}
