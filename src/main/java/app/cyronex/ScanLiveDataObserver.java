/*
 * LiveData observer that passes each value to its callback. kind picks a switch branch, but both
 * branches run the same call, so kind does not change the result.
 */
package app.cyronex;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ScanLiveDataObserver implements Observer {
    public ScanLiveDataObserver(Function1 callback, int kind) {
      this.kind = kind;
      this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
    // Kind 0 takes the first branch, and any other value, negative included, takes the default.
    switch (kind) {
        case 0: {
        Function1 function1 = this.callback;

        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
        return;
        }
        default: {
        Function1 function1 = this.callback;

        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
        return;
        }
    }}

     public final int kind;

     public final Function1 callback;
}
