/*
 * Protobuf lite message with three int fields, one of them starting at 100. Its default instance
 * is built and registered at class load, and dynamicMethod serves the runtime's requests.
 */
package app.barcode;

import com.google.protobuf.GeneratedMessageLite;

public final class LimitMessage extends GeneratedMessageLite implements MessageLite2 {
    private static final LimitMessage DEFAULT_INSTANCE;
    private int bitField;
    private int length_;
    /**
     * Starts at 100, while the other two ints start at 0.
     */
    private int capacity_ = 100;
    private int offset_;

    public static LimitMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        LimitMessage limitMessage = new LimitMessage();
        DEFAULT_INSTANCE = limitMessage;
        GeneratedMessageLite.registerDefaultInstance(LimitMessage.class, limitMessage);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke invoke, Object obj, Object unused) {
        // Ordinal 0 always reports initialized; 2, 3, 4 and 5 give the message info, a new
        // instance, a ProtoBuilderD and the default; any other ordinal returns null.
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
                    return new ProtoBuilderD();
                }
                return new LimitMessage();
            }
            // Placing IntRangeVerifier in this array lets the runtime accept only 0 to 4 for one
            // enum field.
            Object[] fields = {"", "", IntRangeVerifier.INSTANCE, "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", fields);
        }
        return (byte) 1;
    }
}
