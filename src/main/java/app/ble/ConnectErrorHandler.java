/*
 * Handles a failure of the connection or service-discovery stream that WifiScanViewModel.connect
 * subscribes to. It queues a log line with the exception message, tears the connection down
 * through disconnect, and then publishes the "connect" error code.
 */
package app.ble;

import app.trace.SlackLogger;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConnectErrorHandler extends Lambda implements Function1 {
    public final WifiScanViewModel viewModel;

    public ConnectErrorHandler(WifiScanViewModel wifiScanViewModel) {
        super(1);
        this.viewModel = wifiScanViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        WifiScanViewModel wifiScanViewModel = this.viewModel;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        Objects.requireNonNull(wifiScanViewModel);
        SlackLogger.INSTANCE.enqueue("BLE Connect error: " + th.getLocalizedMessage(), false);
        // disconnect resets errorMessage to null, so setError has to run after it or the "connect"
        // code would be wiped at once.
        wifiScanViewModel.disconnect();
        String localizedMessage = String.valueOf(th.getLocalizedMessage());
        Intrinsics.checkNotNullExpressionValue(localizedMessage, "ex.localizedMessage");
        wifiScanViewModel.setError("connect");
        return Unit.INSTANCE;
    }
}
