package app.identifier;

import android.os.Binder;
import android.os.IInterface;

/**
 * Abstract {@link Binder} base for {@link AdvertisingIdInterface} implementations.
 */
public abstract class AdvertisingIdStub extends Binder implements AdvertisingIdInterface, IInterface {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }
}
