package app.barcode;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The message type of CameraConfig's repeated groups. Its fields and schema are not in the tree, so it carries none: only its default and new
 * instances.
 */
public final class ProtoGroup extends GeneratedMessageLite {
   private static final ProtoGroup DEFAULT_INSTANCE;

   static {
      ProtoGroup defaultInstance = new ProtoGroup();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(ProtoGroup.class, defaultInstance);
   }

   public static ProtoGroup getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke invoke, Object arg, Object unused) {
      switch (invoke) {
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
         case NEW_MUTABLE_INSTANCE:
            return new ProtoGroup();
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }
}
