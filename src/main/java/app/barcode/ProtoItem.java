package app.barcode;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The message type of CameraConfig's repeated items. Its fields and schema are not in the tree, so it carries none: only its default and new
 * instances.
 */
public final class ProtoItem extends GeneratedMessageLite {
   private static final ProtoItem DEFAULT_INSTANCE;

   static {
      ProtoItem defaultInstance = new ProtoItem();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(ProtoItem.class, defaultInstance);
   }

   public static ProtoItem getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke invoke, Object arg, Object unused) {
      switch (invoke) {
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
         case NEW_MUTABLE_INSTANCE:
            return new ProtoItem();
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }
}
