/*
 * Observer that hands each new LiveData value directly to the stored Function1. The callback must
 * not be null, or the not-null check in onChanged throws.
 */
package app.weltevan;

import androidx.lifecycle.Observer;

import com.sytevel.traceteams.modules.helpers.TeamSelectorFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TeamSelectorObserverAlt implements Observer {
    public final Function1 callback;

    @Override
    public final void onChanged(Object object) {
        Function1 callback = this.callback;
        int i = TeamSelectorFragment.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(object);
    }

    public TeamSelectorObserverAlt(Function1 callback) {
        this.callback = callback;
    }
}
