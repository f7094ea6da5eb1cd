package app.config2;

import app.barcode.j2_2;

public final class OverlayConfigBuilder extends j2_2 {

    public OverlayConfigBuilder() {
        super(OverlayConfig.getDefaultInstance());
    }

    public OverlayConfigBuilder(b6.g_2 extensionRegistry) {
        super(OverlayConfig.getDefaultInstance());
    }

}
