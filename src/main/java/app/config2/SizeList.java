package app.config2;

import app.barcode.e4_2;
import app.barcode.f4_2;
import app.barcode.o2_2;
import app.barcode.v2_2;
import app.barcode.v3_2;

public final class SizeList extends o2_2 implements v3_2 {

    private static final SizeList DEFAULT_INSTANCE;
    private v2_2 sizes_;

    static {
        DEFAULT_INSTANCE = new SizeList();
        o2_2.o(SizeList.class, SizeList.DEFAULT_INSTANCE);
    }

    @Override
    public final Object q(final int methodToInvoke, final Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new SizeList();
            case 4:
                return new SizeListBuilder(null);
            case 5:
                return SizeList.DEFAULT_INSTANCE;
            case 2:
                final Object[] objects = new Object[2];
                objects[0] = "";
                objects[1] = SizeConfig.class;
                return new f4_2(SizeList.DEFAULT_INSTANCE, "", objects);
            default:
                return null;
        }
    }

    public static SizeListBuilder newBuilder() {
        return (SizeListBuilder) SizeList.DEFAULT_INSTANCE.k();
    }

    public static SizeList getDefaultInstance() {
        return SizeList.DEFAULT_INSTANCE;
    }

    public static void addSize(final SizeList instance, final SizeConfig value) {
        v2_2 sizes_ = instance.sizes_;
        if (!sizes_.c()) {
            final int size = sizes_.size();
            instance.sizes_ = sizes_.k((size == 0) ? 10 : (size + size));
        }
        instance.sizes_.add(value);
    }

    {
        this.sizes_ = e4_2.l;
    }
}
