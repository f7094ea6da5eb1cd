package app.config2;

import app.barcode.j2_2;
import app.barcode.v4_2;

public final class SizeConfigBuilder extends j2_2 {

    public SizeConfigBuilder() {
        super(SizeConfig.getDefaultInstance());
    }

    public SizeConfigBuilder(final v4_2 coroutineSupport) {
        super(SizeConfig.getDefaultInstance());
    }

}
