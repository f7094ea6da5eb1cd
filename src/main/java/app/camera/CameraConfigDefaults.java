package app.camera;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The message type of CameraConfig's repeated options; CameraConfigOptions builds it. Its fields and schema are not in the tree, so it carries none: only its default and new
 * instances.
 */
public final class CameraConfigDefaults extends GeneratedMessageLite<CameraConfigDefaults, CameraConfigOptions> {
   private static final CameraConfigDefaults DEFAULT_INSTANCE;

   static {
      CameraConfigDefaults defaultInstance = new CameraConfigDefaults();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(CameraConfigDefaults.class, defaultInstance);
   }

   public static CameraConfigDefaults getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke invoke, Object arg, Object unused) {
      switch (invoke) {
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
         case NEW_MUTABLE_INSTANCE:
            return new CameraConfigDefaults();
         case NEW_BUILDER:
            return new CameraConfigOptions();
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }
}
