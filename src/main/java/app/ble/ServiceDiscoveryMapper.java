package app.ble;

import com.polidea.rxandroidble2.RxBleConnection;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a connection to its service discovery; the discovered services go to
 * ServicesDiscoveredHandler.
 */
public final class ServiceDiscoveryMapper implements Function {
   @Override
   public final Object apply(Object value) {
      RxBleConnection connection = (RxBleConnection) value;
      Intrinsics.checkNotNullParameter(connection, "it");
      return connection.discoverServices();
   }
}
