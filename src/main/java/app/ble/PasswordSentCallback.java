/*
 * Shared callback passed with the password write in SendCredentialsAction; invoking it only
 * returns Unit.
 */
package app.ble;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PasswordSentCallback extends Lambda implements Function0 {
    public static final PasswordSentCallback INSTANCE = new PasswordSentCallback();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public PasswordSentCallback() {
        super(0);
    }
}
