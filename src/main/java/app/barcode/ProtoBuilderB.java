/*
 * Builder for SimpleMessage, starting from its shared default instance.
 */
package app.barcode;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilderB extends GeneratedMessageLite.Builder {
    public ProtoBuilderB() {
        super(SimpleMessage.getDefaultInstance());
    }
}
