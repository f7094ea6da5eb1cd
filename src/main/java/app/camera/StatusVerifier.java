/*
 * Protobuf enum verifier shared via INSTANCE. It accepts exactly 0, 1 and 2 and rejects every
 * other number.
 */
package app.camera;

import com.google.protobuf.Internal.EnumVerifier;

public final class StatusVerifier implements EnumVerifier {
   public static final StatusVerifier INSTANCE = new StatusVerifier();

   @Override
   public final boolean isInRange(int number) {
      // Only whether the byte is zero matters: 0, 1 and 2 map to 1, 2 and 3, and every other
      // number maps to 0.
      byte value = 1;
      if (number != 0) {
         if (number != 1) {
            if (number != 2) {
               value = 0;
            } else {
               value = 3;
            }
         } else {
            value = 2;
         }
      }

      if (value == 0) {
         return false;
      } else {
         return true;
      }
   }
}
