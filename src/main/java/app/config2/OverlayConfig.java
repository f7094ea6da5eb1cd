package app.config2;

import app.barcode.f4_2;
import app.barcode.o2_2;
import app.barcode.r1_2;
import app.barcode.v3_2;

import java.util.Objects;

public final class OverlayConfig extends o2_2 implements v3_2 {

    private static final OverlayConfig DEFAULT_INSTANCE;

    private int bitField0_;
    private String name_;
    private r1_2 background_;
    private String label_;
    private r1_2 foreground_;
    private float alpha_;
    private float scale_;
    private float blur_;
    private float opacity_;
    private int blendMode_;

    static {
        DEFAULT_INSTANCE = new OverlayConfig();
        o2_2.o(OverlayConfig.class, DEFAULT_INSTANCE);
    }
    @Override
    public final Object q(final int methodToInvoke, final Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new OverlayConfig();
            case 4:
                return new OverlayConfigBuilder(null);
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
                return new f4_2(OverlayConfig.DEFAULT_INSTANCE, "", objects);
            default: {
                return null;
            }
        }
    }

    public static OverlayConfigBuilder newBuilder() {
        return (OverlayConfigBuilder)OverlayConfig.DEFAULT_INSTANCE.k();
    }

    public static OverlayConfig getDefaultInstance() {
        return OverlayConfig.DEFAULT_INSTANCE;
    }

    public static void setBackground(final OverlayConfig instance, final r1_2 value) {
        Objects.requireNonNull(value);
        instance.bitField0_ |= 0x2;
        instance.background_ = value;
    }

    public static void setForeground(final OverlayConfig instance, final r1_2 value) {
        Objects.requireNonNull(value);
        instance.bitField0_ |= 0x8;
        instance.foreground_ = value;
    }

    public OverlayConfig() {
        this.name_ = "";
        this.label_ = "";
        this.alpha_ = 0.25f;
        this.scale_ = 0.25f;
        this.blur_ = 0.5f;
        this.opacity_ = 0.85f;
        this.blendMode_ = 1;
        this.background_ = r1_2.j;
        this.foreground_ = r1_2.j;
    }
}
