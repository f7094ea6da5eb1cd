/*
 * Enum range check that accepts only the numbers 0 through 3, so 4 or -1 is rejected.
 */
package app.barcode;

public final class ModeVerifier implements com.google.protobuf.Internal.EnumVerifier {
    public static final ModeVerifier INSTANCE = new ModeVerifier();

    @Override
    public final boolean isInRange(int number) {
        return number == 0 || number == 1 || number == 2 || number == 3;
    }
}
