/*
 * Protobuf lite message holding a nested options message, two repeated lists, a flag that defaults
 * to true and two strings. One default instance is built at class load and registered with the
 * runtime. dynamicMethod answers the runtime's requests by ordinal.
 */
package app.barcode;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;

public final class ConfigMessage extends GeneratedMessageLite implements MessageLite2 {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField;
    private OptionsMessage options_;
    /**
     * Starts at 2, which differs from the 0 and 1 that dynamicMethod stores.
     */
    private byte memoizedIsInitialized = 2;
    private ProtobufList entries_ = emptyProtobufList();
    private ProtobufList values_ = emptyProtobufList();
    private boolean enabled_ = true;
    private String title_ = "";
    private String description_ = "";

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke invoke, Object obj, Object unused) {
        // Ordinals follow MethodToInvoke: 0 returns the cached initialization byte, 2 the message
        // info, 3 a new instance, 4 a ProtoBuilder and 5 the shared default. Any other ordinal
        // stores 0 when obj is null and 1 otherwise, then returns null.
        int ordinal = invoke.ordinal();
        if (ordinal != 0) {
            boolean isNull = true;
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (obj != null) {
                                isNull = false;
                            }
                            this.memoizedIsInitialized = isNull ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoBuilder();
                }
                return new ConfigMessage();
            }
            Object[] fields = {"", "", "", "", "", "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", fields);
        }
        return this.memoizedIsInitialized;
    }
}
