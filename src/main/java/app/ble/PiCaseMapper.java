package app.ble;

import app.callbacks.Mapper;
import app.common.Intrinsics;
import app.device.PiCaseResponse;

public final class PiCaseMapper implements Mapper {
   @Override
   public final Object apply(Object value) {
      PiCaseResponse response = (PiCaseResponse)value;
      Intrinsics.checkNotNullParameter(response, "");
      return response.getPiCase();
   }
}
