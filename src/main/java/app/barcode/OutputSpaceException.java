/*
 * IOException reporting that a write into a fixed byte array ran past its end.
 */
package app.barcode;

import java.io.IOException;

public final class OutputSpaceException extends IOException {
    public OutputSpaceException(String str, Throwable th) {
        // A null message becomes "null" and is appended; an empty message leaves the prefix ending
        // in ": ".
        super(String.valueOf(str).length() != 0 ? "CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(String.valueOf(str)) : new String("CodedOutputStream was writing to a flat byte array and ran out of space.: "), th);
    }

    public OutputSpaceException(Throwable th) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", th);
    }
}
