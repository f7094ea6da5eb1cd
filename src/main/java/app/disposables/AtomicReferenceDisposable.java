/*
 * Holds one value and passes it to consume at most once, when dispose clears it. A null value
 * means disposed.
 */
package app.disposables;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicReferenceDisposable<T> extends AtomicReference<T> implements Disposable {

    public abstract void consume(T object);

    @Override
    public final void dispose() {
        if (get() != null) {
            // getAndSet lets only one of several racing callers receive the value and consume it.
            T object = getAndSet(null);
            if (object != null) {
                consume(object);
            }
        }
    }

    public AtomicReferenceDisposable(T object) {
        super(object);
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }

}
