/*
 * Builder for IntMessage, starting from its shared default instance.
 */
package app.barcode;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilderC extends GeneratedMessageLite.Builder {
    public ProtoBuilderC() {
        super(IntMessage.getDefaultInstance());
    }
}
