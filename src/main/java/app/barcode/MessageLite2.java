package app.barcode;

public interface MessageLite2 {
    SerializableMessage getParserForType();

    boolean isInitialized();
}
