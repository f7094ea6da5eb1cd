/*
 * Adapts a caller's byte-array consumer into the success callback of a characteristic read. Each
 * received value is passed straight on and Unit is returned, so all decoding lives in the
 * consumer, such as VersionInfoHandler or WifiNumHandler.
 */
package app.ble;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReadResultHandler extends Lambda implements Function1 {
    public final Function1<byte[], Unit> callback;

    public ReadResultHandler(Function1<? super byte[], Unit> consumer) {
        super(1);
        this.callback = (Function1<byte[], Unit>) consumer;
    }

    @Override
    public final Object invoke(Object obj) {
        byte[] bytes = (byte[]) obj;
        Function1<byte[], Unit> consumer = this.callback;
        Intrinsics.checkNotNullExpressionValue(bytes, "bytes");
        consumer.invoke(bytes);
        return Unit.INSTANCE;
    }
}
