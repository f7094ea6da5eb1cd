/*
 * Protobuf lite message for barcode options whose field layout is handed to the protobuf runtime
 * through dynamicMethod, not through hand-written parsing code. The static block creates one
 * shared default instance and registers it with GeneratedMessageLite, so the runtime can find it
 * by class.
 */
package app.barcode;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class BarcodeOptions extends GeneratedMessageLite implements MessageLite2 {
    private static final BarcodeOptions DEFAULT_INSTANCE;
    private int bitField0;
    private int format;
    private SubOptions options;
    private int seen;
    private String label = "";
    private Internal.IntList sourceProtos = emptyIntList();
    private int sourceProtosMemoizedSerializedSize = -1;
    private int version;

    static {
        BarcodeOptions barcodeOptions = new BarcodeOptions();
        DEFAULT_INSTANCE = barcodeOptions;
        GeneratedMessageLite.registerDefaultInstance(BarcodeOptions.class, barcodeOptions);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke invoke, Object arg, Object unused) {
        // Chooses by ordinal: 0 answers byte 1, 2 builds message info from the default instance
        // and an object table pairing entries with the verifier singletons, 3 and 4 give a fresh
        // message or builder, 5 the shared default, and every other ordinal null.
        switch (invoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] obj = {"", "", FormatVerifier.INSTANCE, "", OptionEntry.class, "", "", "", "", SecondaryVerifier.INSTANCE, "", TertiaryVerifier.INSTANCE};
                return newMessageInfo(DEFAULT_INSTANCE, "", obj);
            case 3:
                return new BarcodeOptions();
            case 4:
                return new BarcodeOptionsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static BarcodeOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
