/*
 * Holds a protobuf-lite message of four int settings and two float lists, with bitField0_ marking
 * scalar fields that were set. Both lists start as the library's shared empty float list, so
 * addWidth and addHeight swap in a mutable copy before their first append. setSampleCount and
 * setBatchSize record has-bits 0x2 and 0x1 along with the value.
 */
package app.config2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;

public final class SizeConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final SizeConfig DEFAULT_INSTANCE;
    private int bitField0_;
    private int sampleCount_;
    private int batchSize_;
    private int targetWidth_;
    private int targetHeight_;
    private Internal.FloatList extraWidths_ = emptyFloatList();
    private Internal.FloatList extraHeights_ = emptyFloatList();

    static {
        DEFAULT_INSTANCE = new SizeConfig();
        registerDefaultInstance(SizeConfig.class, DEFAULT_INSTANCE);
    }
    /**
     * Same ordinal dispatch as AdConfig. The seven schema entries match the seven instance fields
     * with bitField0_ included.
     */
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                final Object[] objects = new Object[]{"", "", "", "", "", "", ""};
                return newMessageInfo(SizeConfig.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SizeConfig();
            case 4:
                return new SizeConfigBuilder();
            case 5:
                return SizeConfig.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static SizeConfigBuilder newBuilder() {
        return (SizeConfigBuilder) SizeConfig.DEFAULT_INSTANCE.createBuilder();
    }

    public static SizeConfig getDefaultInstance() {
        return SizeConfig.DEFAULT_INSTANCE;
    }

    /**
     * Uses copy-on-write growth. An unmodifiable list is replaced by a mutable copy with capacity
     * 10 when it is empty, or double its size otherwise; for example, 4 elements give capacity 8.
     * Later appends reuse that copy while it stays modifiable.
     */
    public static void addWidth(final SizeConfig instance, final float value) {
        Internal.FloatList widths;
        if (!(widths = instance.extraWidths_).isModifiable()) {
            final int size = widths.size();
            instance.extraWidths_ = widths.mutableCopyWithCapacity((size == 0) ? 10 : (size + size));
        }
        // The field is read again because widths still points at the old unmodifiable list after
        // the copy, and adding to that list would throw.
        Internal.FloatList list = instance.extraWidths_;
        list.addFloat(value);
    }

    /**
     * Mirrors addWidth for extraHeights_, with the same 10-or-double capacity rule.
     */
    public static void addHeight(final SizeConfig instance, final float value) {
        Internal.FloatList heights;
        if (!(heights = instance.extraHeights_).isModifiable()) {
            final int size = heights.size();
            instance.extraHeights_ = heights.mutableCopyWithCapacity((size == 0) ? 10 : (size + size));
        }
        Internal.FloatList list = instance.extraHeights_;
        list.addFloat(value);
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
