/*
 * Builder seeded with SizeConfig's shared default instance and returned by SizeConfig.newBuilder.
 */
package app.config2;

import com.google.protobuf.GeneratedMessageLite;

public final class SizeConfigBuilder extends GeneratedMessageLite.Builder {

    public SizeConfigBuilder() {
        super(SizeConfig.getDefaultInstance());
    }

}
