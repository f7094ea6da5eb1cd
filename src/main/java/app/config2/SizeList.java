/*
 * Holds a protobuf-lite message whose only field is a repeated list of SizeConfig messages;
 * PlayerConfig stores one as sizeList_. addSize appends with the same copy-on-write growth as
 * SizeConfig's float lists, replacing the shared empty list with a mutable copy first.
 */
package app.config2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;

public final class SizeList extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final SizeList DEFAULT_INSTANCE;
    private Internal.ProtobufList sizes_;

    static {
        DEFAULT_INSTANCE = new SizeList();
        registerDefaultInstance(SizeList.class, SizeList.DEFAULT_INSTANCE);
    }

    /**
     * Same ordinal dispatch as AdConfig. The two schema entries pair the sizes_ entry with
     * SizeConfig.class as its element type.
     */
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 3:
                return new SizeList();
            case 4:
                return new SizeListBuilder();
            case 5:
                return SizeList.DEFAULT_INSTANCE;
            case 2:
                final Object[] objects = new Object[2];
                objects[0] = "";
                objects[1] = SizeConfig.class;
                return newMessageInfo(SizeList.DEFAULT_INSTANCE, "", objects);
            default:
                return null;
        }
    }

    public static SizeListBuilder newBuilder() {
        return (SizeListBuilder) SizeList.DEFAULT_INSTANCE.createBuilder();
    }

    public static SizeList getDefaultInstance() {
        return SizeList.DEFAULT_INSTANCE;
    }

    /**
     * An empty list is copied with capacity 10 and a non-empty one with double its size, so 3
     * elements become capacity 6. The value is added through instance.sizes_ so that the copy, not
     * the old list, receives it.
     */
    public static void addSize(final SizeList instance, final SizeConfig value) {
        Internal.ProtobufList sizes_ = instance.sizes_;
        if (!sizes_.isModifiable()) {
            final int size = sizes_.size();
            instance.sizes_ = sizes_.mutableCopyWithCapacity((size == 0) ? 10 : (size + size));
        }
        instance.sizes_.add(value);
    }

    {
        // Runs for every construction, DEFAULT_INSTANCE included, so sizes_ always starts as the
        // shared empty list.
        this.sizes_ = emptyProtobufList();
    }
}
