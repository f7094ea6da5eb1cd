package app.barcode;

public final class StringPairMessage extends ProtoMessage implements MessageLite2 {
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
        ProtoMessage.registerDefault(StringPairMessage.class, stringPairMessage);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        int ordinal = i - 1;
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
            return new MessageInfo(DEFAULT_INSTANCE, "", fields);
        }
        return (byte) 1;
    }
}
