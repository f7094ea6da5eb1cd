package app.location;

import io.reactivex.SingleEmitter;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * Hands one result to a single-value emitter. Results after the first are dropped once the emitter
 * holds DISPOSED.
 */
public final class EmitterSuccessObserver extends DisposableSingleObserver<Object> {

    public final SingleEmitter emitter;

    public EmitterSuccessObserver(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onSuccess(Object value) {
        // The emitter delivers only the first result; a null value becomes onError.
        this.emitter.onSuccess(value);
    }

    @Override
    public final void onError(Throwable error) {
        emitter.tryOnError(error);
    }
}
