/*
 * Holds a protobuf-lite message of two strings, two byte strings, four floats and an int, with
 * bitField0_ marking which fields were explicitly set. The constructor gives every field a
 * default, and the static block builds DEFAULT_INSTANCE through that constructor, so
 * getDefaultInstance and newBuilder start from those values. Only the two byte-string fields have
 * setters here, and each one sets its own has-bit.
 */
package app.config2;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Objects;

public final class OverlayConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final OverlayConfig DEFAULT_INSTANCE;

    private int bitField0_;
    private String name_;
    private ByteString background_;
    private String label_;
    private ByteString foreground_;
    private float alpha_;
    private float scale_;
    private float blur_;
    private float opacity_;
    private int blendMode_;

    static {
        DEFAULT_INSTANCE = new OverlayConfig();
        registerDefaultInstance(OverlayConfig.class, DEFAULT_INSTANCE);
    }
    /**
     * Same ordinal dispatch as AdConfig. The schema array in case 2 has ten entries, matching the
     * ten instance fields with bitField0_ included.
     */
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 3:
                return new OverlayConfig();
            case 4:
                return new OverlayConfigBuilder();
            case 5:
                return OverlayConfig.DEFAULT_INSTANCE;
            case 2:
                final Object[] objects = new Object[10];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = "";
                objects[4] = "";
                objects[5] = "";
                objects[6] = "";
                objects[7] = "";
                objects[8] = "";
                objects[9] = "";
                return newMessageInfo(OverlayConfig.DEFAULT_INSTANCE, "", objects);
            default: {
                return null;
            }
        }
    }

    public static OverlayConfigBuilder newBuilder() {
        return (OverlayConfigBuilder)OverlayConfig.DEFAULT_INSTANCE.createBuilder();
    }

    public static OverlayConfig getDefaultInstance() {
        return OverlayConfig.DEFAULT_INSTANCE;
    }

    /**
     * Null is rejected before the instance is touched, so a failed call leaves both the bit and
     * the value unchanged. background_ owns has-bit 0x2, and foreground_ owns 0x8 in
     * setForeground.
     */
    public static void setBackground(final OverlayConfig instance, final ByteString value) {
        Objects.requireNonNull(value);
        instance.bitField0_ |= 0x2;
        instance.background_ = value;
    }

    public static void setForeground(final OverlayConfig instance, final ByteString value) {
        Objects.requireNonNull(value);
        instance.bitField0_ |= 0x8;
        instance.foreground_ = value;
    }

    /**
     * Every new instance and DEFAULT_INSTANCE get empty strings and byte strings, 0.25, 0.25, 0.5
     * and 0.85 for the four floats, and 1 for blendMode_. bitField0_ stays 0, so none of these
     * counts as set.
     */
    public OverlayConfig() {
        this.name_ = "";
        this.label_ = "";
        this.alpha_ = 0.25f;
        this.scale_ = 0.25f;
        this.blur_ = 0.5f;
        this.opacity_ = 0.85f;
        this.blendMode_ = 1;
        this.background_ = ByteString.EMPTY;
        this.foreground_ = ByteString.EMPTY;
    }
}
