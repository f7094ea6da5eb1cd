package app.camera;

import app.barcode.GeneratedBuilder;

public final class CameraStatusOptions extends GeneratedBuilder {
   public CameraStatusOptions() {
      super(CameraStatusDefaults.getDefaultInstance());
   }
}
