/*
 * Message that can report its encoded size, serialize itself to a byte string or a
 * CodedOutputStream, and produce builders.
 */
package app.barcode;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

public interface SerializableMessage extends MessageLite2 {
    MessageLite.Builder newBuilderForType();

    int getSerializedSize();

    ByteString toByteString();

    void writeTo(CodedOutputStream codedOutputStream2);

    MessageLite.Builder toBuilder();
}
