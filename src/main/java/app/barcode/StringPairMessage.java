/*
 * Protobuf lite message with two string fields that default to empty. Its default instance is
 * built and registered at class load, and dynamicMethod answers the runtime by ordinal.
 */
package app.barcode;

import com.google.protobuf.GeneratedMessageLite;

public final class StringPairMessage extends GeneratedMessageLite implements MessageLite2 {
    private static final StringPairMessage DEFAULT_INSTANCE;
    private int bitField;
    private String text_ = "";
    private String label_ = "";

    public static StringPairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        StringPairMessage stringPairMessage = new StringPairMessage();
        DEFAULT_INSTANCE = stringPairMessage;
        GeneratedMessageLite.registerDefaultInstance(StringPairMessage.class, stringPairMessage);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke invoke, Object obj, Object unused) {
        // Ordinal 0 always reports initialized; 2 returns the message info, 3 a new instance, 4 a
        // StringPairBuilder and 5 the default. Any other ordinal returns null.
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
                    return new StringPairBuilder();
                }
                return new StringPairMessage();
            }
            Object[] fields = {"", "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", fields);
        }
        return (byte) 1;
    }
}
