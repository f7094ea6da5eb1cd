package app.camera;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder of CameraConfig (split from app.barcode.ProtoBuilder, which builds ConfigMessage).
 */
public final class CameraConfigBuilder extends GeneratedMessageLite.Builder<CameraConfig, CameraConfigBuilder> {
   public CameraConfigBuilder() {
      super(CameraConfig.getDefaultInstance());
   }
}
