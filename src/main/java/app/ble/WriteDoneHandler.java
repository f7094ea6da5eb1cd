/*
 * Adapts a no-argument callback into the success handler of a characteristic write. The write's
 * result value is ignored and only the callback runs, as with the WifiInfoRequester passed after
 * an index write.
 */
package app.ble;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WriteDoneHandler extends Lambda implements Function1 {
    public final Function0<Unit> callback;

    public WriteDoneHandler(Function0<Unit> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
