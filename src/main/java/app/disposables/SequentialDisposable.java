/*
 * Wraps an AtomicReference to a disposable that starts empty. dispose swaps in RxJava's shared
 * disposed marker and disposes whatever was held, and isDisposed checks for that marker.
 */
package app.disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SequentialDisposable implements Disposable {

    public final AtomicReference<Disposable> reference;

    @Override
    public final void dispose() {
        DisposableHelper.dispose(reference);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(reference.get());
    }

    public SequentialDisposable() {
        reference = new AtomicReference<Disposable>();
    }

}
