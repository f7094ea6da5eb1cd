/*
 * Builder for CameraStatusDefaults messages, starting from that type's shared default instance.
 */
package app.camera;

import com.google.protobuf.GeneratedMessageLite;

public final class CameraStatusOptions extends GeneratedMessageLite.Builder<CameraStatusDefaults, CameraStatusOptions> {
   public CameraStatusOptions() {
      super(CameraStatusDefaults.getDefaultInstance());
   }
}
