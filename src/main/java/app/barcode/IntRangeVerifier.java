/*
 * Enum verifier that accepts only 0 through 4; LimitMessage passes it in its field info.
 */
package app.barcode;

public final class IntRangeVerifier implements com.google.protobuf.Internal.EnumVerifier {

    public static final IntRangeVerifier INSTANCE = new IntRangeVerifier();

    @Override
    public final boolean isInRange(int value) {
        return value == 0 || value == 1 || value == 2 || value == 3 || value == 4;
    }
}
