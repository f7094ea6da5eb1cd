/*
 * Protobuf enum verifier that accepts only the numbers 0, 1 and 2; any other number, negatives
 * included, is reported out of range.
 */
package app.barcode;

public final class EnumVerifier implements com.google.protobuf.Internal.EnumVerifier {

    public static final EnumVerifier INSTANCE = new EnumVerifier();

    @Override
    public final boolean isInRange(int number) {
        switch (number) {
            case 0:
                return true;
            case 1:
                return true;
            case 2:
                return true;
            default:
                return false;
        }
    }
}
