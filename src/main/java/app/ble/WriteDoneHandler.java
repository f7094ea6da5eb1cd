package app.ble;

/**
 * Ignores the written value and only runs the caller's no-argument callback.
 */
public final class WriteDoneHandler extends fg.j_2 implements eg.l_2 {
    public final eg.a_2<vf.j_2> callback;

    public WriteDoneHandler(eg.a_2<vf.j_2> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object a(Object obj) {
        this.callback.b();
        return vf.j_2.a;
    }
}
