/*
 * Zero-argument action that encodes the network's stored password as UTF-8 and writes it to one
 * BLE characteristic through the view model's writeCharacteristic. The wifi type chooses only the
 * log label and the completion callback. Both branches send the same bytes to the same
 * characteristic UUID.
 */
package app.ble;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

public final class SendCredentialsAction extends Lambda implements Function0 {

    public final WifiInfo network;
    public final WifiScanViewModel session;

    @Override
    public final Object invoke() {
        // wifi type 3 is sent as a username, every other type as a password
        if (this.network.wifiType == 3) {
            WifiScanViewModel wifiScanViewModel = this.session;
            byte[] bytes = this.network.password.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            wifiScanViewModel.writeCharacteristic("Sending Wifi username", "0000a192-8501-11e3-ba12-0002a5d5c51b", bytes, UsernameSentCallback.INSTANCE);
        } else {
            WifiScanViewModel wifiScanViewModel2 = this.session;
            byte[] bytes2 = this.network.password.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");
            wifiScanViewModel2.writeCharacteristic("Sending Wifi Password", "0000a192-8501-11e3-ba12-0002a5d5c51b", bytes2, PasswordSentCallback.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Keeps the network and view model to act on when invoked; super(0) records a Kotlin function
     * arity of zero.
     */
    public SendCredentialsAction(WifiInfo network, WifiScanViewModel session) {
        super(0);
        this.network = network;
        this.session = session;
    }
}
