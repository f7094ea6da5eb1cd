/*
 * Builder that starts from AdConfig's shared default instance; AdConfig's dynamicMethod creates
 * one for each newBuilder call.
 */
package app.config2;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for {@link AdConfig}.
 */
public final class AdConfigBuilder extends GeneratedMessageLite.Builder<AdConfig, AdConfigBuilder> {

    public AdConfigBuilder() {
        super(AdConfig.getDefaultInstance());
    }

}
