package app.camera;

import com.google.protobuf.GeneratedMessageLite;

/**
 * A sibling message of CameraStatus; CameraStatusOptions builds it. Its fields and schema are not in the tree, so it carries none: only its default and new
 * instances.
 */
public final class CameraStatusDefaults extends GeneratedMessageLite<CameraStatusDefaults, CameraStatusOptions> {
   private static final CameraStatusDefaults DEFAULT_INSTANCE;

   static {
      CameraStatusDefaults defaultInstance = new CameraStatusDefaults();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(CameraStatusDefaults.class, defaultInstance);
   }

   public static CameraStatusDefaults getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke invoke, Object arg, Object unused) {
      switch (invoke) {
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
         case NEW_MUTABLE_INSTANCE:
            return new CameraStatusDefaults();
         case NEW_BUILDER:
            return new CameraStatusOptions();
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }
}
