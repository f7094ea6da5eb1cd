package app.barcode;

public interface SerializableMessage extends MessageLite2 {
    BuilderBase getParserForType2();

    int getSerializedSize();

    ByteSequence toByteString();

    void writeTo(CodedOutputStream2 codedOutputStream2);

    BuilderBase getUnknownFields();
}
