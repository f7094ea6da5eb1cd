/*
 * Adapts a one-argument Kotlin function to an androidx Observer: each value delivered to onChanged
 * goes unchanged to the wrapped function.
 */
package app.dialogs;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class AccountObserver implements Observer {
   public final Function1 function;

   public AccountObserver(Function1 function) {
      this.function = function;
   }

   @Override
   public final void onChanged(Object obj) {
      Function1 consumer = this.function;
      int i = GameListFragment.ZERO;
      consumer.invoke(obj);
   }
}
