package app.config2;

import app.barcode.j2_2;

public final class PlayerConfigBuilder extends j2_2 {

    public PlayerConfigBuilder() {
        super(PlayerConfig.getDefaultInstance());
    }

    public PlayerConfigBuilder(ProviderUtil extensionRegistry) {
        super(PlayerConfig.getDefaultInstance());
    }

}
