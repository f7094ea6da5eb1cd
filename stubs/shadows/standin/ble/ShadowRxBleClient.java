package standin.ble;

import android.content.Context;

import com.polidea.rxandroidble2.RxBleClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Replaces RxBleClient.create (RxAndroidBle 1.12.1, which drives the phone's Bluetooth stack): the
 * app's client is the stand-in StandInBleClient, which reaches the camera cases in StandInBle's
 * air instead of radios. Listed in robolectric.properties (shadows=).
 */
@Implements(value = RxBleClient.class, isInAndroidSdk = false)
public class ShadowRxBleClient {

    @Implementation
    protected static RxBleClient create(Context context) {
        return new StandInBleClient();
    }
}
