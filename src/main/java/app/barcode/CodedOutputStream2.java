/*
 * Sizes and writes protocol buffer wire data. Static helpers work out how many bytes a varint,
 * tag, string, byte string or nested message will take, so callers can size buffers and length
 * prefixes before writing. Subclasses emit the actual bytes through the abstract write methods.
 * Nested message sizes are cached on the message through its memoized serialized size, so later
 * size queries skip the schema pass.
 */
package app.barcode;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteOutput;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.Internal;
import com.google.protobuf.Schema;
import com.google.protobuf.UnsafeUtil;
import com.google.protobuf.Utf8;
import java.util.logging.Logger;

public abstract class CodedOutputStream2 extends ByteOutput {
    /**
     * True when UnsafeUtil reports direct array access; the check runs once, at class load.
     */
    public static final boolean ENABLED = UnsafeUtil.hasUnsafeArrayOperations();
    public static final Logger logger = Logger.getLogger(CodedOutputStream2.class.getName());
    public CodedOutputStreamWriter output;

    public CodedOutputStream2() {
    }

    /**
     * The result is the varint length prefix plus the UTF-8 byte count, so "héllo" with 6 bytes
     * gives 1 + 6 = 7. A string holding an unpaired surrogate makes Utf8 throw, and the length
     * from String.getBytes is used instead.
     */
    public static int computeStringSize(String str) {
        int length;
        try {
            length = Utf8.encodedLength(str);
        } catch (Utf8.UnpairedSurrogateException invalid) {
            length = str.getBytes(Internal.UTF_8).length;
        }
        return computeUInt32SizeNoTag(length) + length;
    }

    public static int computeBytesSizeNoTag(ByteString bytes) {
        int size = bytes.size();
        return computeUInt32SizeNoTag(size) + size;
    }

    public static int computeInt32SizeNoTag(int value) {
        if (value >= 0) {
            return computeUInt32SizeNoTag(value);
        }
        // A negative int32 is sign-extended to 64 bits on the wire, so it takes the full ten
        // varint bytes.
        return 10;
    }

    /**
     * Each mask clears the low 7, 14, 21 or 28 bits, and a zero remainder means the value fits in
     * that many seven-bit groups. For 300 the first test fails and the second passes, giving 2;
     * any negative value reaches 5.
     */
    public static int computeUInt32SizeNoTag(int value) {
        if ((value & (-128)) == 0) {
            return 1;
        }
        if ((value & (-16384)) == 0) {
            return 2;
        }
        if (((-2097152) & value) == 0) {
            return 3;
        }
        return (value & (-268435456)) == 0 ? 4 : 5;
    }

    public static int computeUInt64SizeNoTag(long value) {
        if (((-128) & value) == 0) {
            return 1;
        }
        // With the sign bit set, all 64 bits must be carried, which needs ten seven-bit groups.
        if (value < 0) {
            return 10;
        }
        // Starting from 2, the checks add 4, 2 and 1 groups by testing above 35, 21 and 14 bits,
        // shifting as they go. For 1L << 35 the first test gives 6 and shifts the value to 128,
        // which passes the other two tests, so the result is 6.
        int size = 2;
        if (((-34359738368L) & value) != 0) {
            size = 6;
            value >>>= 28;
        }
        if (((-2097152) & value) != 0) {
            size += 2;
            value >>>= 14;
        }
        return (value & (-16384)) != 0 ? size + 1 : size;
    }

    public static int computeTagSize(int fieldNumber) {
        // The field number is shifted past the three wire-type bits, which don't affect the size;
        // field 16 gives 128, which takes 2 bytes.
        return computeUInt32SizeNoTag(fieldNumber << 3);
    }

    @Deprecated
    public static int computeMessageSizeNoTag(int fieldNumber, SerializableMessage message, Schema schema) {
        int tagSize = computeTagSize(fieldNumber);
        int size = tagSize + tagSize;
        AbstractMessageLite sized = (AbstractMessageLite) message;
        int messageSize = sized.getMemoizedSerializedSize();
        if (messageSize == -1) {
            messageSize = schema.getSerializedSize(sized);
            sized.setMemoizedSerializedSize(messageSize);
        }
        return size + messageSize;
    }

    /**
     * The message must be an AbstractMessageLite, or the cast throws. A memoized size of -1 means
     * it hasn't been computed, so the schema measures it once and stores it back. The varint
     * length prefix is then added, so 200 bytes gives 2 + 200.
     */
    public static int computeMessageSize(SerializableMessage message, Schema schema) {
        AbstractMessageLite sized = (AbstractMessageLite) message;
        int messageSize = sized.getMemoizedSerializedSize();
        if (messageSize == -1) {
            messageSize = schema.getSerializedSize(sized);
            sized.setMemoizedSerializedSize(messageSize);
        }
        return computeUInt32SizeNoTag(messageSize) + messageSize;
    }

    /**
     * Writers that take a field number put a tag before the value; the NoTag and raw writers emit
     * only the value bytes.
     */
    public abstract void writeBool(int fieldNumber, boolean value);

    public abstract void writeBytes(int fieldNumber, ByteString value);

    public abstract void writeFixed32(int fieldNumber, int value);

    public abstract void writeFixed64(int fieldNumber, long value);

    public abstract void writeInt32(int fieldNumber, int value);

    public abstract void writeInt32NoTag(int value);

    public abstract void writeRawByte(byte value);

    public abstract void writeRawLittleEndian32(int value);

    public abstract void writeRawLittleEndian64(long value);

    public abstract void writeRawVarint32(int value);

    public abstract void writeRawVarint64(long value);

    public abstract void writeSInt32(int fieldNumber, int value);

    public abstract void writeString(int fieldNumber, String value);

    public abstract void writeUInt32(int fieldNumber, int value);

    public abstract void writeUInt64(int fieldNumber, long value);
}
