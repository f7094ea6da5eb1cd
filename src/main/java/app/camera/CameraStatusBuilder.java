/*
 * Builds CameraStatus messages, with each new builder starting from the single registered default
 * CameraStatus instance.
 */
package app.camera;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder of CameraStatus.
 */
public final class CameraStatusBuilder extends GeneratedMessageLite.Builder<CameraStatus, CameraStatusBuilder> {
   public CameraStatusBuilder() {
      super(CameraStatus.getDefaultInstance());
   }
}
