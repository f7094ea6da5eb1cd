package app.weltevan;

import androidx.lifecycle.Observer;

import app.runtime.RuntimeChecks;
import app.util.Consumer;

/**
 * Both modes do the same thing: the observed value goes unchanged to callback, which must not be
 * null.
 */
public final class CallbackObserver implements Observer {
    public final int mode;
    public final Consumer callback;

    public CallbackObserver(Consumer consumer, int i) {
        this.mode = i;
        this.callback = consumer;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                Consumer b = this.callback;
                RuntimeChecks.checkParameter(b, "$tmp0");
                b.accept(obj);
                return;
            default:
                Consumer b2 = this.callback;
                RuntimeChecks.checkParameter(b2, "$tmp0");
                b2.accept(obj);
                return;
        }
    }
}
