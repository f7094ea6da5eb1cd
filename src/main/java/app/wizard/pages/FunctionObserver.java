/*
 * Adapts a one-argument Kotlin function to a lifecycle Observer, forwarding each value from
 * onChanged unchanged; a null function fails the check with an exception.
 */
package app.wizard.pages;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object t) {
        Function1 consumer = this.function;
        Intrinsics.checkNotNullParameter(consumer, "$tmp0");
        consumer.invoke(t);
    }
}
