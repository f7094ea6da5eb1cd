/*
 * Protobuf lite message with a single int field that defaults to -1; its default instance is built
 * and registered at class load.
 */
package app.barcode;

import com.google.protobuf.GeneratedMessageLite;

public final class IntMessage extends GeneratedMessageLite implements MessageLite2 {
    private static final IntMessage DEFAULT_INSTANCE;
    private int bitField;
    private int fieldNumber_ = -1;

    public static IntMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        IntMessage intMessage = new IntMessage();
        DEFAULT_INSTANCE = intMessage;
        GeneratedMessageLite.registerDefaultInstance(IntMessage.class, intMessage);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke invoke, Object obj, Object unused) {
        // Ordinal 0 always reports 1, meaning initialized; 2 builds the message info, 3 a new
        // instance, 4 a ProtoBuilderC and 5 the shared default. Any other ordinal returns null.
        int ordinal = invoke.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoBuilderC();
                }
                return new IntMessage();
            }
            Object[] fields = {"", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", fields);
        }
        return (byte) 1;
    }
}
