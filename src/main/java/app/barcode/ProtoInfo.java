package app.barcode;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The info message of CameraConfig. Its fields and schema are not in the tree, so it carries none: only its default and new
 * instances.
 */
public final class ProtoInfo extends GeneratedMessageLite {
   private static final ProtoInfo DEFAULT_INSTANCE;

   static {
      ProtoInfo defaultInstance = new ProtoInfo();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(ProtoInfo.class, defaultInstance);
   }

   public static ProtoInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke invoke, Object arg, Object unused) {
      switch (invoke) {
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
         case NEW_MUTABLE_INSTANCE:
            return new ProtoInfo();
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }
}
