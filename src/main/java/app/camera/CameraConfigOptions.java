/*
 * Builder for CameraConfigDefaults messages, started from that type's shared default instance.
 */
package app.camera;

import com.google.protobuf.GeneratedMessageLite;

public final class CameraConfigOptions extends GeneratedMessageLite.Builder<CameraConfigDefaults, CameraConfigOptions> {
   public CameraConfigOptions() {
      super(CameraConfigDefaults.getDefaultInstance());
   }
}
