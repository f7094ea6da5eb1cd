/*
 * Holds a protobuf-lite message with two nested message fields, a PlayerConfig and an
 * OverlayConfig, and a bit field recording which were set. The runtime gets new instances,
 * builders and the shared default through dynamicMethod, and newBuilder reaches it via
 * createBuilder. The static setters write straight into the instance they are given, so passing
 * the shared default would change what every caller of getDefaultInstance sees.
 */
package app.config2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Objects;

public final class AdConfig extends GeneratedMessageLite<AdConfig, AdConfigBuilder> implements MessageLiteOrBuilder {
    private static final AdConfig DEFAULT_INSTANCE;

    private int bitField0_;
    private PlayerConfig settings_;
    private OverlayConfig layout_;

    /**
     * Dispatches on the ordinal of the library's MethodToInvoke enum. Ordinal 0 reports the
     * message as always initialized, 2 builds the schema info, and 3, 4 and 5 return a new
     * instance, a new builder and the default. Any other ordinal returns null.
     */
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                final Object[] objects = new Object[]{"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new AdConfig();
            case 4:
                return new AdConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public static AdConfigBuilder newBuilder() {
        return (AdConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AdConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Null is rejected before the instance changes; settings_ owns has-bit 1 and layout_ owns bit
     * 2.
     */
    public static void setSettings(final AdConfig instance, final PlayerConfig value) {
        Objects.requireNonNull(value);
        instance.settings_ = value;
        instance.bitField0_ |= 1;
    }

    public static void setLayout(final AdConfig instance, OverlayConfig value) {
        Objects.requireNonNull(value);
        instance.layout_ = value;
        instance.bitField0_ |= 2;
    }

    static {
        DEFAULT_INSTANCE = new AdConfig();
        registerDefaultInstance(AdConfig.class, DEFAULT_INSTANCE);
    }
}
