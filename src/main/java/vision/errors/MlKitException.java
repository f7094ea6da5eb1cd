/*
 * Wraps a cause in an exception with a fixed internal-error message; the precondition check runs
 * on that constant text.
 */
package vision.errors;

import com.google.android.gms.common.internal.Preconditions;

public final class MlKitException extends Exception {
    public MlKitException(Throwable cause) {
        super("Internal error has occurred when executing ML Kit tasks", cause);
        Preconditions.checkNotEmpty("Internal error has occurred when executing ML Kit tasks", "Provided message must not be empty.");
    }
}
