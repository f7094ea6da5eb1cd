package app.config2;

import app.barcode.f4_2;
import app.barcode.g1_2;
import app.barcode.h2_2;
import app.barcode.o2_2;
import app.barcode.s2_2;
import app.barcode.v3_2;

public final class SizeConfig extends o2_2 implements v3_2 {

    private static final SizeConfig DEFAULT_INSTANCE;
    private int bitField0_;
    private int sampleCount_;
    private int batchSize_;
    private int targetWidth_;
    private int targetHeight_;
    private s2_2 extraWidths_ = h2_2.l;
    private s2_2 extraHeights_ = h2_2.l;

    static {
        DEFAULT_INSTANCE = new SizeConfig();
        o2_2.o(SizeConfig.class, DEFAULT_INSTANCE);
    }
    @Override
    public final Object q(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                final Object[] objects = new Object[]{"", "", "", "", "", "", ""};
                return new f4_2(SizeConfig.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SizeConfig();
            case 4:
                return new SizeConfigBuilder(null);
            case 5:
                return SizeConfig.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static SizeConfigBuilder newBuilder() {
        return (SizeConfigBuilder) SizeConfig.DEFAULT_INSTANCE.k();
    }

    public static SizeConfig getDefaultInstance() {
        return SizeConfig.DEFAULT_INSTANCE;
    }

    public static void addWidth(final SizeConfig instance, final float value) {
        s2_2 widths;
        if (!((g1_2) (widths = instance.extraWidths_)).f) {
            final int size = ((h2_2) widths).k;
            instance.extraWidths_ = ((h2_2) widths).k((size == 0) ? 10 : (size + size));
        }
        h2_2 list = (h2_2) instance.extraWidths_;
        list.h(value);
    }

    public static void addHeight(final SizeConfig instance, final float value) {
        s2_2 heights;
        if (!((g1_2) (heights = instance.extraHeights_)).f) {
            final int size = ((h2_2) heights).k;
            instance.extraHeights_ = ((h2_2) heights).k((size == 0) ? 10 : (size + size));
        }
        h2_2 list = (h2_2) instance.extraHeights_;
        list.h(value);
    }

    public static void setSampleCount(final SizeConfig instance, final int value) {
        instance.bitField0_ |= 0x2;
        instance.sampleCount_ = value;
    }

    public static void setBatchSize(final SizeConfig instance, final int value) {
        instance.bitField0_ |= 0x1;
        instance.batchSize_ = value;
    }

}
