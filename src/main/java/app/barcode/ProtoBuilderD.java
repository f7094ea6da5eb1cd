/*
 * Builder for LimitMessage, starting from its shared default instance.
 */
package app.barcode;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilderD extends GeneratedMessageLite.Builder {
    public ProtoBuilderD() {
        super(LimitMessage.getDefaultInstance());
    }
}
