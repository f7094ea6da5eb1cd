package app.camera;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The device message of CameraStatus (primary, secondary). Its fields and schema are not in the tree, so it carries none: only its default and new
 * instances.
 */
public final class DeviceInfo extends GeneratedMessageLite {
   private static final DeviceInfo DEFAULT_INSTANCE;

   static {
      DeviceInfo defaultInstance = new DeviceInfo();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(DeviceInfo.class, defaultInstance);
   }

   public static DeviceInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke invoke, Object arg, Object unused) {
      switch (invoke) {
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
         case NEW_MUTABLE_INSTANCE:
            return new DeviceInfo();
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }
}
