/*
 * Shared callback passed with the username write in SendCredentialsAction; invoking it only
 * returns Unit.
 */
package app.ble;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UsernameSentCallback extends Lambda implements Function0 {
    public static final UsernameSentCallback INSTANCE = new UsernameSentCallback();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UsernameSentCallback() {
        super(0);
    }
}
