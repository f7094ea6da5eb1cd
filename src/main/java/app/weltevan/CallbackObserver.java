/*
 * Adapts a Kotlin function to a LiveData Observer: each value delivered to onChanged is passed
 * unchanged to callback, after a check that callback is not null.
 */
package app.weltevan;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackObserver implements Observer {
    public final int mode;
    public final Function1 callback;

    public CallbackObserver(Function1 consumer, int i) {
        this.mode = i;
        this.callback = consumer;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Both branches of mode act alike, so any mode value forwards the value the same way.
        switch (this.mode) {
            case 0:
                Function1 b = this.callback;
                Intrinsics.checkNotNullParameter(b, "$tmp0");
                b.invoke(obj);
                return;
            default:
                Function1 b2 = this.callback;
                Intrinsics.checkNotNullParameter(b2, "$tmp0");
                b2.invoke(obj);
                return;
        }
    }
}
