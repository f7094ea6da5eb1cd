/*
 * MessageSource whose three methods each throw a NullPointerException when called, since each one
 * throws null.
 */
package app.barcode;

public final class UnsetMessage implements MessageSource {
    @Override
    public final SerializableMessage getSource() {
        throw null;
    }

    @Override
    public final boolean isEmpty() {
        throw null;
    }

    @Override
    public final int size() {
        throw null;
    }
}
