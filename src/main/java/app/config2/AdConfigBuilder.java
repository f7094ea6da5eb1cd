package app.config2;

import app.barcode.j2_2;

/**
 * Builder for {@link AdConfig}.
 */
public final class AdConfigBuilder extends j2_2<AdConfig, AdConfigBuilder> {

    public AdConfigBuilder() {
        super(AdConfig.getDefaultInstance());
    }

    public AdConfigBuilder(aa.b_2 extensionRegistry) {
        super(AdConfig.getDefaultInstance());
    }

}
