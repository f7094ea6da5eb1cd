/*
 * Builder seeded with OverlayConfig's shared default instance and returned by
 * OverlayConfig.newBuilder.
 */
package app.config2;

import com.google.protobuf.GeneratedMessageLite;

public final class OverlayConfigBuilder extends GeneratedMessageLite.Builder {

    public OverlayConfigBuilder() {
        super(OverlayConfig.getDefaultInstance());
    }

}
