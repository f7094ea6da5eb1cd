/*
 * Message interface requiring a default instance and an initialization check.
 */
package app.barcode;

public interface MessageLite2 extends com.google.protobuf.MessageLiteOrBuilder {
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
