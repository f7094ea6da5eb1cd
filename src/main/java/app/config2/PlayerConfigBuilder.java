/*
 * Builder seeded with PlayerConfig's shared default instance and returned by
 * PlayerConfig.newBuilder.
 */
package app.config2;

import com.google.protobuf.GeneratedMessageLite;

public final class PlayerConfigBuilder extends GeneratedMessageLite.Builder {

    public PlayerConfigBuilder() {
        super(PlayerConfig.getDefaultInstance());
    }

}
