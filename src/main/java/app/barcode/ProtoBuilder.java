package app.barcode;

import app.camera.BuilderTag;
import app.camera.CameraConfig;

public final class ProtoBuilder extends MessageBuilder {
    public ProtoBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }

    public ProtoBuilder(BuilderTag tag) {
        super(CameraConfig.getDefaultInstance());
    }
}
