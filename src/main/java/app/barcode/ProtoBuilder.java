/*
 * Builder for ConfigMessage, starting from its shared default instance.
 */
package app.barcode;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilder extends GeneratedMessageLite.Builder {
    public ProtoBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }
}
