/*
 * Turns a numeric wifi type into a label for logs. 4 gives "Fake", 1 to 3 each take their own
 * branch, and any other number gives the text "null" rather than a null reference.
 */
package app.ble;

public final class WifiTypes {
   public static String getTypeName(int type) {
      String typeName;
      if (type != 1) {
         if (type != 2) {
            if (type != 3) {
               if (type != 4) {
                  typeName = "null";
               } else {
                  typeName = "Fake";
               }
            } else {
               typeName = "";
            }
         } else {
            typeName = "";
         }
      } else {
         typeName = "";
      }

      return typeName;
   }
}
