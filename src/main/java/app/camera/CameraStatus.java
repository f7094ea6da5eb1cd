/*
 * Protobuf-lite message for a camera's status: two DeviceInfo sub-messages plus text fields for
 * mode, name, version, serial and firmware. The static block builds and registers one default
 * instance, and dynamicMethod returns it, a new message, a new builder or the schema by operation
 * index. Unlike the config message, it keeps no initialization byte and returns null for unmatched
 * operations. Both device getters fall back to DeviceInfo's default when unset.
 */
package app.camera;

import app.barcode.MessageLite2;
import com.google.protobuf.GeneratedMessageLite;

public final class CameraStatus extends GeneratedMessageLite<CameraStatus, CameraStatusBuilder> implements MessageLite2 {
   private static final CameraStatus DEFAULT_INSTANCE;
   private int bitField0;
   private DeviceInfo primary;
   private DeviceInfo secondary;
   private String mode = "";
   private String name = "";
   private String version = "";
   private String serial = "";
   private String firmware = "";

   static {
      CameraStatus defaultInstance = new CameraStatus();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(CameraStatus.class, defaultInstance);
   }

   // Dispatches the generated message operations by their index.
   @Override
   public final Object dynamicMethod(MethodToInvoke invoke, Object arg, Object unused) {
      int method = invoke.ordinal();
      if (method != 0) {
         if (method != 2) {
            if (method != 3) {
               if (method != 4) {
                  if (method != 5) {
                     return null;
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new CameraStatusBuilder();
               }
            } else {
               return new CameraStatus();
            }
         } else {
            // The array holds only field entries with no class entries, and its order must match
            // the info string.
            Object[] objects = new Object[]{"", "", "", "", "", "", "", ""};
            CameraStatus defaultInstance = DEFAULT_INSTANCE;
            return newMessageInfo(defaultInstance, "", objects);
         }
      } else {
         // A constant 1, so every instance reports as initialized.
         return (byte) 1;
      }
   }

   public static CameraStatus getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static CameraStatus getDefault() {
      return DEFAULT_INSTANCE;
   }

   /**
    * A null field means unset, and the shared default is returned instead.
    */
   public final DeviceInfo getSecondary() {
      DeviceInfo secondary = this.secondary;
      DeviceInfo result = secondary;
      if (secondary == null) {
         result = DeviceInfo.getDefaultInstance();
      }

      return result;
   }

   public final DeviceInfo getPrimary() {
      DeviceInfo primary = this.primary;
      DeviceInfo result = primary;
      if (primary == null) {
         result = DeviceInfo.getDefaultInstance();
      }

      return result;
   }

   public final String getName() {
      return this.name;
   }

   public final String getVersion() {
      return this.version;
   }

   public final String getSerial() {
      return this.serial;
   }

   public final String getFirmware() {
      return this.firmware;
   }

   public final String getMode() {
      return this.mode;
   }
}
