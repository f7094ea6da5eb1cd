package app.ble;

/**
 * Hands the read bytes unchanged to the caller's callback and returns the unit value.
 */
public final class ReadResultHandler extends fg.j_2 implements eg.l_2 {
    public final eg.l_2<byte[], vf.j_2> callback;

    public ReadResultHandler(eg.l_2<? super byte[], vf.j_2> consumer) {
        super(1);
        this.callback = (eg.l_2<byte[], vf.j_2>) consumer;
    }

    @Override
    public final Object a(Object obj) {
        byte[] bytes = (byte[]) obj;
        eg.l_2<byte[], vf.j_2> consumer = this.callback;
        fg.i_2.d(bytes, "bytes");
        consumer.a(bytes);
        return vf.j_2.a;
    }
}
