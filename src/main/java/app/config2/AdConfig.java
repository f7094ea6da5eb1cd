package app.config2;

import app.barcode.f4_2;
import app.barcode.o2_2;
import app.barcode.v3_2;

import java.util.Objects;

public final class AdConfig extends o2_2<AdConfig, AdConfigBuilder> implements v3_2 {
    private static final AdConfig DEFAULT_INSTANCE;

    private int bitField0_;
    private PlayerConfig settings_;
    private OverlayConfig layout_;

    @Override
    public final Object q(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                final Object[] objects = new Object[]{"", "", ""};
                return new f4_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new AdConfig();
            case 4:
                return new AdConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public static AdConfigBuilder newBuilder() {
        return (AdConfigBuilder) DEFAULT_INSTANCE.k();
    }

    public static AdConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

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
        o2_2.o(AdConfig.class, DEFAULT_INSTANCE);
    }
}
