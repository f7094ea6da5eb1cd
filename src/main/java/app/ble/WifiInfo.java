/*
 * Value object for a wifi network: name, active flag, numeric type, and a user name and password.
 * Equality and hashCode cover all five fields. toString shows the type through
 * WifiTypes.getTypeName rather than as a number.
 */
package app.ble;

import kotlin.jvm.internal.Intrinsics;

public final class WifiInfo {
   public final String userName;
   public final boolean isActive;
   public final int wifiType;
   public final String name;
   public final String password;

   public WifiInfo(String name, boolean isActive, int wifiType) {
      // The short form fills in empty strings for the user name and password.
      this(name, isActive, wifiType, "", "");
   }

   public WifiInfo(String name, boolean isActive, int wifiType, String userName, String password) {
      Intrinsics.checkNotNullParameter(name, "name");
      // A type of 0 is rejected with the same NullPointerException that the null checks raise, so
      // 0 counts as "no type".
      if (wifiType == 0) throw new NullPointerException("wifiType");
      Intrinsics.checkNotNullParameter(userName, "userName");
      Intrinsics.checkNotNullParameter(password, "password");
      this.name = name;
      this.isActive = isActive;
      this.wifiType = wifiType;
      this.userName = userName;
      this.password = password;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WifiInfo)) {
         return false;
      } else {
         WifiInfo info = (WifiInfo)other;
         if (!Intrinsics.areEqual(this.name, info.name)) {
            return false;
         } else if (this.isActive != info.isActive) {
            return false;
         } else if (this.wifiType != info.wifiType) {
            return false;
         } else if (!Intrinsics.areEqual(this.userName, info.userName)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.password, info.password);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Uses the usual 31-multiplier chain over name, active, type, user name and password, in
      // that order.
      int nameHash = this.name.hashCode() * 31;
      int active = this.isActive ? 1 : 0;
      // The conditional always equals active, so the flag adds 1 or 0. Example: name hash 10,
      // active, type 2 and empty user name and password give (310+1)*31 = 9641, then (2+9641)*31 =
      // 298933, then 298933*31 = 9266923, plus 0.
      int withActive = (nameHash + (active != 0 ? 1 : active)) * 31;
      int withType = (this.wifiType + withActive) * 31;
      int withUserName = (withType + this.userName.hashCode()) * 31;
      return this.password.hashCode() + withUserName;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("WifiInfo(name=");
      builder.append(this.name);
      builder.append(", isActive=");
      builder.append(this.isActive);
      builder.append(", wifiType=");
      StringBuilder chain = builder.append(WifiTypes.getTypeName(this.wifiType));
      chain.append(", userName=");
      chain.append(this.userName);
      chain.append(", password=");
      return chain.append(this.password).append(')').toString();
   }
}
