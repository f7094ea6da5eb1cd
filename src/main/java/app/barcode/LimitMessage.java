package app.barcode;

public final class LimitMessage extends ProtoMessage implements MessageLite2 {
    private static final LimitMessage DEFAULT_INSTANCE;
    private int bitField;
    private int length_;
    private int capacity_ = 100;
    private int offset_;

    public static LimitMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        LimitMessage limitMessage = new LimitMessage();
        DEFAULT_INSTANCE = limitMessage;
        ProtoMessage.registerDefault(LimitMessage.class, limitMessage);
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
                    return new ProtoBuilderD();
                }
                return new LimitMessage();
            }
            Object[] fields = {"", "", IntRangeVerifier.INSTANCE, "", ""};
            return new MessageInfo(DEFAULT_INSTANCE, "", fields);
        }
        return (byte) 1;
    }
}
