/*
 * Serves as observer for two stages in turn, first the Single and then the mapped source, keeping
 * the current stage's Disposable in its AtomicReference so that one dispose cancels whichever is
 * active. onError is shared by both stages, so a failing Single goes straight downstream without
 * the mapper being called.
 */
package rx.operators;

import io.reactivex.exceptions.Exceptions;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;

/**
 * Observes a Single, maps its success value to an ObservableSource with the
 * mapper and relays that source's signals to the downstream.
 */
public final class SingleFlatMapObserver<T, R> extends AtomicReference<Disposable> implements Observer<R>, SingleObserver<T>, Disposable {

    public final Observer<? super R> downstream;
    public final Function<? super T, ? extends ObservableSource<? extends R>> mapper;

    public SingleFlatMapObserver(Observer<? super R> observer, Function<? super T, ? extends ObservableSource<? extends R>> function) {
        this.downstream = observer;
        this.mapper = function;
    }

    @Override
    public void onSuccess(T value) {
        ObservableSource<? extends R> observableSource;
        try {
            // A null from the mapper becomes a NullPointerException; it and any other non-fatal
            // mapper exception go to downstream onError and nothing is subscribed, while
            // throwIfFatal rethrows fatal errors.
            observableSource = (ObservableSource) Objects.requireNonNull(this.mapper.apply(value), "The mapper returned a null Publisher");
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            this.downstream.onError(t);
            return;
        }
        // Subscribing this object makes its onSubscribe replace the Single's Disposable with the
        // inner source's.
        observableSource.subscribe(this);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // replace does not dispose the previous Disposable, which belongs to the already-succeeded
        // Single.
        DisposableHelper.replace(this, d);
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        this.downstream.onError(t);
    }

    @Override
    public void onNext(R r) {
        this.downstream.onNext(r);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }
}
