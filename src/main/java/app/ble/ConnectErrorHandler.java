package app.ble;

import app.trace.SlackLogger;

import java.util.Objects;

/**
 * Handles failures of connecting or service discovery.
 */
public final class ConnectErrorHandler extends fg.j_2 implements eg.l_2 {
    public final WifiScanViewModel viewModel;

    public ConnectErrorHandler(WifiScanViewModel wifiScanViewModel) {
        super(1);
        this.viewModel = wifiScanViewModel;
    }

    @Override
    public final Object a(Object obj) {
        Throwable th = (Throwable) obj;
        WifiScanViewModel wifiScanViewModel = this.viewModel;
        fg.i_2.d(th, "it");
        Objects.requireNonNull(wifiScanViewModel);
        SlackLogger.instance.log("BLE Connect error: " + th.getLocalizedMessage(), false);
        // Runs before setError because disconnect resets errorMessage. The reported error is the
        // fixed key "connect".
        wifiScanViewModel.disconnect();
        String localizedMessage = th.getLocalizedMessage();
        fg.i_2.d(localizedMessage, "ex.localizedMessage");
        wifiScanViewModel.setError("connect");
        return vf.j_2.a;
    }
}
