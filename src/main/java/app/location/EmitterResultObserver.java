package app.location;

public final class EmitterResultObserver extends qf.b_2<Object> {

    public final ve.i_2 emitter;

    public EmitterResultObserver(ve.i_2 emitter) {
        this.emitter = emitter;
    }

    /**
     * Passes the value, then calls a() on the same emitter. Errors go to d().
     */
    @Override
    public final void onSuccess(Object value) {
        if_.d_2.a_2 result = (if_.d_2.a_2) this.emitter;
        result.b(value);
        ((if_.d_2.a_2) emitter).a();
    }

    @Override
    public final void onError(Throwable error) {
        ((if_.d_2.a_2) emitter).d(error);
    }
}
