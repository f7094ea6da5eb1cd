/*
 * LiveData observer that passes each value to its callback. kind only picks a switch branch, and
 * both branches invoke the callback the same way, so 0 and every other kind behave alike.
 */
package app.cyronex;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import roster.web.WebRosterFragment;

public final class BleWifiObserver implements Observer {
    public BleWifiObserver(Function1 callback, int kind) {
      this.kind = kind;
      this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
      // Any kind other than 0, negative values included, takes the default branch.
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
