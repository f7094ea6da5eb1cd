package app.location;

/**
 * Hands one result to a single-value emitter. Results after the first are dropped once the emitter
 * holds DISPOSED.
 */
public final class EmitterSuccessObserver extends qf.b_2<Object> {

    public final ve.p_2 emitter;

    public EmitterSuccessObserver(ve.p_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onSuccess(Object value) {
        jf.b_2.a_2 singleEmitter = (jf.b_2.a_2) this.emitter;
        Object current = singleEmitter.get();
        af.c_2 disposed = af.c_2.DISPOSED;
        if (current != disposed) {
            // getAndSet lets only one caller deliver. A null value becomes onError. The previous
            // handle is disposed in finally even if downstream throws.
            xe.c_2 previous = (xe.c_2) singleEmitter.getAndSet(disposed);
            if (previous != disposed) {
                try {
                    if (value == null) {
                        singleEmitter.f.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                    } else {
                        singleEmitter.f.onSuccess(value);
                    }
                } finally {
                    if (previous != null) {
                        previous.dispose();
                    }
                }
            }
        }
    }

    @Override
    public final void onError(Throwable error) {
        ((jf.b_2.a_2) emitter).a(error);
    }
}
