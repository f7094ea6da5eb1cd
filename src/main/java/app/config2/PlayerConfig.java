package app.config2;

import app.barcode.f4_2;
import app.barcode.h2_2;
import app.barcode.o2_2;
import app.barcode.r1_2;
import app.barcode.r5_2;
import app.barcode.s2_2;
import app.barcode.v3_2;

import java.util.Objects;

public final class PlayerConfig extends o2_2 implements v3_2 {

    private static final PlayerConfig DEFAULT_INSTANCE;

    private int bitField0_;
    private r1_2 mode_;
    private SizeList sizeList_;
    private int maxItems_;
    private float threshold_;
    private float tolerance_;
    private s2_2 items_;
    private int level_;
    private int ratio_;
    private int screenWidth_;
    private int recordWidth_;

    static {
        DEFAULT_INSTANCE = new PlayerConfig();
        o2_2.o(PlayerConfig.class, DEFAULT_INSTANCE);
    }

    private String name_ = "";
    private r5_2 trackingInfo_;


    public PlayerConfig() {
        this.mode_ = r1_2.j;
        this.maxItems_ = 10;
        this.threshold_ = 0.5f;
        this.tolerance_ = 0.05f;
        this.items_ = h2_2.l;
        this.level_ = 1;
        this.ratio_ = 320;
        this.screenWidth_ = 4;
        this.recordWidth_ = 2;
    }
    @Override
    public final Object q(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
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
                return new f4_2(PlayerConfig.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PlayerConfig();
            case 4:
                return new PlayerConfigBuilder(null);
            case 5:
                return PlayerConfig.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static PlayerConfigBuilder newBuilder() {
        return (PlayerConfigBuilder)PlayerConfig.DEFAULT_INSTANCE.k();
    }

    public static PlayerConfig getDefaultInstance() {
        return PlayerConfig.DEFAULT_INSTANCE;
    }

    public static void setSizeList(final PlayerConfig instance, final SizeList value) {
        instance.sizeList_ = value;
        instance.bitField0_ |= 0x20;
    }

    public static void setMode(final PlayerConfig instance, final r1_2 value) {
        Objects.requireNonNull(value);
        instance.bitField0_ |= 0x2;
        instance.mode_ = value;
    }
}
