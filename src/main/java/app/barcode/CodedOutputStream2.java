package app.barcode;

import app.sink.ByteSink;
import app.tags.ConstructorTag;
import java.util.logging.Logger;

public abstract class CodedOutputStream2 extends ByteSink {
    public static final boolean ENABLED = MemoryAccess.AVAILABLE;
    public static final Logger logger = Logger.getLogger(CodedOutputStream2.class.getName());
    public OutputTarget output;

    public CodedOutputStream2() {
    }

    public CodedOutputStream2(ConstructorTag tag) {
    }

    public static int computeStringSize(String str) {
        int length;
        try {
            length = Utf8Sizes.encodedLength(str);
        } catch (InvalidUtf8Exception invalid) {
            length = str.getBytes(TextEncoding.CHARSET).length;
        }
        return computeUInt32SizeNoTag(length) + length;
    }

    public static int computeBytesSizeNoTag(ByteSequence bytes) {
        int size = bytes.size();
        return computeUInt32SizeNoTag(size) + size;
    }

    public static int computeInt32SizeNoTag(int value) {
        if (value >= 0) {
            return computeUInt32SizeNoTag(value);
        }
        return 10;
    }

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
        if (value < 0) {
            return 10;
        }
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
        return computeUInt32SizeNoTag(fieldNumber << 3);
    }

    @Deprecated
    public static int computeMessageSizeNoTag(int fieldNumber, SerializableMessage message, SizeSchema schema) {
        int tagSize = computeTagSize(fieldNumber);
        int size = tagSize + tagSize;
        SizedMessage sized = (SizedMessage) message;
        int messageSize = sized.getCachedSize();
        if (messageSize == -1) {
            messageSize = schema.computeSize(sized);
            sized.setCachedSize(messageSize);
        }
        return size + messageSize;
    }

    public static int computeMessageSize(SerializableMessage message, SizeSchema schema) {
        SizedMessage sized = (SizedMessage) message;
        int messageSize = sized.getCachedSize();
        if (messageSize == -1) {
            messageSize = schema.computeSize(sized);
            sized.setCachedSize(messageSize);
        }
        return computeUInt32SizeNoTag(messageSize) + messageSize;
    }

    public abstract void writeBool(int fieldNumber, boolean value);

    public abstract void writeBytes(int fieldNumber, ByteSequence value);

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
