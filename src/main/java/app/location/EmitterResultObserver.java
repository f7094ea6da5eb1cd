package app.location;

import io.reactivex.ObservableEmitter;
import io.reactivex.observers.DisposableSingleObserver;

public final class EmitterResultObserver extends DisposableSingleObserver<Object> {

    public final ObservableEmitter emitter;

    public EmitterResultObserver(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    /**
     * Passes the value, then calls onComplete() on the same emitter. Errors go to tryOnError().
     */
    @Override
    public final void onSuccess(Object value) {
        ObservableEmitter result = this.emitter;
        result.onNext(value);
        emitter.onComplete();
    }

    @Override
    public final void onError(Throwable error) {
        emitter.tryOnError(error);
    }
}
