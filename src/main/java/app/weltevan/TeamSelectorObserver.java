package app.weltevan;

import androidx.lifecycle.Observer;

import com.sytevel.traceteams.modules.helpers.TeamSelectorFragment;

import functions.Consumer;
import runtime.Intrinsics;

/**
 * Passes every LiveData value unchanged to callback, which is null-checked on each change.
 */
public final class TeamSelectorObserver implements Observer {
    public final Consumer callback;

    @Override
    public final void onChanged(Object object) {
        Consumer callback = this.callback;
        int i = TeamSelectorFragment.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(object);
    }

    public TeamSelectorObserver(Consumer callback) {
        this.callback = callback;
    }
}
