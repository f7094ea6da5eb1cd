package app.camera;

import app.barcode.GeneratedBuilder;

public final class CameraConfigOptions extends GeneratedBuilder {
   public CameraConfigOptions() {
      super(CameraConfigDefaults.getDefaultInstance());
   }
}
