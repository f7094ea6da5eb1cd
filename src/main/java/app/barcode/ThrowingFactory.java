/*
 * Message info factory that supports no class: isSupported answers false for each class, and
 * messageInfoFor throws IllegalStateException if it is called anyway.
 */
package app.barcode;

public final class ThrowingFactory implements com.google.protobuf.MessageInfoFactory {
    @Override
    public final com.google.protobuf.MessageInfo messageInfoFor(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean isSupported(Class cls) {
        return false;
    }
}
