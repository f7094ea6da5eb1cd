/*
 * Forwards each value a LiveData emits, unchanged, to the function it was built with. A null
 * callback fails on the first change rather than at construction.
 */
package app.cyronex;

import androidx.lifecycle.Observer;

import com.sytevel.traceteams.modules.cases.BLECasesListFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CaseLiveDataObserver implements Observer {
    public CaseLiveDataObserver(Function1 callback) {
      this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Function1 callback = this.callback;
        int defaultIndex = BLECasesListFragment.defaultIndex;

        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }

    public final Function1 callback;
}
