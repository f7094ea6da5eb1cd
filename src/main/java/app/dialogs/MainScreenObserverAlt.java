/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, forwarding every changed value to
 * it and ignoring what it returns.
 */
package app.dialogs;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class MainScreenObserverAlt implements Observer {
    public final Function1 function;

    public MainScreenObserverAlt(Function1 function1) {
        this.function = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }
}
