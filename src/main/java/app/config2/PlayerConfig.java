/*
 * Holds a protobuf-lite message that combines a byte-string mode, a nested SizeList, a float list,
 * a name, a nested MessageLite and several int and float settings, with bitField0_ tracking which
 * fields were explicitly set. The constructor and the field initializers supply the defaults that
 * DEFAULT_INSTANCE, and so every builder, starts from. Only mode_ and sizeList_ have setters here,
 * and like the other messages they write into the instance passed in.
 */
package app.config2;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

import java.util.Objects;

public final class PlayerConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final PlayerConfig DEFAULT_INSTANCE;

    private int bitField0_;
    private ByteString mode_;
    private SizeList sizeList_;
    private int maxItems_;
    private float threshold_;
    private float tolerance_;
    private Internal.FloatList items_;
    private int level_;
    private int ratio_;
    private int screenWidth_;
    private int recordWidth_;

    static {
        DEFAULT_INSTANCE = new PlayerConfig();
        registerDefaultInstance(PlayerConfig.class, DEFAULT_INSTANCE);
    }

    /**
     * Field initializers run inside every constructor call, so DEFAULT_INSTANCE also gets this
     * empty name_ even though the static block appears above it.
     */
    private String name_ = "";
    private MessageLite trackingInfo_;


    /**
     * The defaults are an empty mode_, maxItems_ 10, threshold 0.5, tolerance 0.05, a shared empty
     * float list, level_ 1, ratio_ 320, screenWidth_ 4 and recordWidth_ 2. sizeList_ and
     * trackingInfo_ stay null.
     */
    public PlayerConfig() {
        this.mode_ = ByteString.EMPTY;
        this.maxItems_ = 10;
        this.threshold_ = 0.5f;
        this.tolerance_ = 0.05f;
        this.items_ = emptyFloatList();
        this.level_ = 1;
        this.ratio_ = 320;
        this.screenWidth_ = 4;
        this.recordWidth_ = 2;
    }
    /**
     * Same ordinal dispatch as AdConfig. The thirteen schema entries match the thirteen instance
     * fields with bitField0_ included.
     */
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                final Object[] objects = new Object[13];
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
                objects[10] = "";
                objects[11] = "";
                objects[12] = "";
                return newMessageInfo(PlayerConfig.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PlayerConfig();
            case 4:
                return new PlayerConfigBuilder();
            case 5:
                return PlayerConfig.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static PlayerConfigBuilder newBuilder() {
        return (PlayerConfigBuilder)PlayerConfig.DEFAULT_INSTANCE.createBuilder();
    }

    public static PlayerConfig getDefaultInstance() {
        return PlayerConfig.DEFAULT_INSTANCE;
    }

    /**
     * Records has-bit 0x20 for sizeList_ and stores the value as given.
     */
    public static void setSizeList(final PlayerConfig instance, final SizeList value) {
        instance.sizeList_ = value;
        instance.bitField0_ |= 0x20;
    }

    /**
     * mode_ uses has-bit 0x2, and null is rejected before the instance changes.
     */
    public static void setMode(final PlayerConfig instance, final ByteString value) {
        Objects.requireNonNull(value);
        instance.bitField0_ |= 0x2;
        instance.mode_ = value;
    }
}
