/*
 * LiveData observer that forwards each emitted value to its callback. kind selects a branch, but
 * both branches invoke the callback the same way, so every kind gives the same result.
 */
package app.cyronex;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import roster.web.WebRosterFragment;

public final class SwitchingObserver implements Observer {
    public SwitchingObserver(Function1 callback, int kind) {
      this.kind = kind;
      this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
      // Any kind other than 0 takes the default branch; in both branches the callback's null check
      // runs before the call.
      switch (kind) {
        case 0: {
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
        return;
        }
        default: {
        Function1 callback = this.callback;
        int requestCode = WebRosterFragment.requestCode;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
        return;
        }
      }
    }

    public final int kind;

    public final Function1 callback;
}
