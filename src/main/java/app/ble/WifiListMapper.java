package app.ble;

import app.callbacks.Mapper;
import app.common.Intrinsics;
import app.functions.Consumer;
import reactive.Single;

public final class WifiListMapper implements Mapper {
   public final Consumer function;

   public WifiListMapper(Consumer function) {
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      Consumer function = this.function;
      Intrinsics.checkNotNullParameter(function, "");
      return (Single)function.accept(value);
   }
}
