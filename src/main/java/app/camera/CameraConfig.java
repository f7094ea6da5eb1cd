/*
 * Protobuf-lite message for a camera configuration: an info sub-message, title, description, label
 * and four repeated lists. One default instance is built and registered in the static block.
 * dynamicMethod answers the runtime's requests by operation index: it reports the stored
 * initialization byte, builds the schema, or creates a message or builder. The info getter
 * substitutes ProtoInfo's default when unset, so it never returns null.
 */
package app.camera;

import app.barcode.MessageLite2;
import app.barcode.ProtoGroup;
import app.barcode.ProtoInfo;
import app.barcode.ProtoItem;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;

import java.util.List;

public final class CameraConfig extends GeneratedMessageLite<CameraConfig, CameraConfigBuilder> implements MessageLite2 {
   private static final CameraConfig DEFAULT_INSTANCE;
   private int bitField0;
   private ProtoInfo info;
   /**
    * Returned as-is for operation 0 and overwritten with 0 or 1 by the catch-all branch of
    * dynamicMethod.
    */
   private byte memoizedIsInitialized = 2;
   private String title = "";
   private String description = "";
   private ProtobufList items = emptyProtobufList();
   /**
    * Field initializers run in order, so options, groups and tags all start as the same empty list
    * object that items holds.
    */
   private ProtobufList options = items;
   private ProtobufList groups = options;
   private ProtobufList tags = groups;
   private String label = "";

   static {
      CameraConfig defaultInstance = new CameraConfig();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(CameraConfig.class, defaultInstance);
   }

   // Dispatches the generated message operations by their index.
   @Override
   public final Object dynamicMethod(MethodToInvoke invoke, Object arg, Object unused) {
      int method = invoke.ordinal();
      // Ordinal 1, and any ordinal above 5, falls to the last branch. That branch stores 1 if arg
      // is non-null and 0 otherwise, then returns null.
      if (method != 0) {
         if (method != 2) {
            if (method != 3) {
               if (method != 4) {
                  if (method != 5) {
                     byte initialized = 0;
                     if (arg != null) {
                        initialized = 1;
                     }

                     this.memoizedIsInitialized = (byte)initialized;
                     return null;
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new CameraConfigBuilder();
               }
            } else {
               return new CameraConfig();
            }
         } else {
            // The class entries give element types for the message-valued fields. The order of the
            // array must match the info string passed with it.
            Object[] objects = new Object[]{"", "", "", "", "", ProtoItem.class, "", CameraConfigDefaults.class, "", "", ProtoGroup.class, ""};
            CameraConfig defaultInstance = DEFAULT_INSTANCE;
            return newMessageInfo(defaultInstance, "", objects);
         }
      } else {
         return this.memoizedIsInitialized;
      }
   }

   public static CameraConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static CameraConfig getDefault() {
      return DEFAULT_INSTANCE;
   }

   /**
    * An unset info reads as the shared ProtoInfo default rather than null.
    */
   public final ProtoInfo getInfo() {
      ProtoInfo info = this.info;
      ProtoInfo result = info;
      if (info == null) {
         result = ProtoInfo.getDefaultInstance();
      }

      return result;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getDescription() {
      return this.description;
   }

   public final List getTags() {
      return this.tags;
   }

   public final List getOptions() {
      return this.options;
   }

   public final List getItems() {
      return this.items;
   }

   public final List getGroups() {
      return this.groups;
   }
}
