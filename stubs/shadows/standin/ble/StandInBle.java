package standin.ble;

import android.bluetooth.BluetoothAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the camera cases around the phone (the devices behind service a100): the ones in
 * Bluetooth range, each a StandInCaseDevice with its own state. Tests put cases in range with
 * inRange(code); every test starts with none (BleReset). For the launcher, the system properties
 * standin.ble.cases (codes, comma separated) and standin.ble.networks (the Wi-Fi networks each of
 * them sees: "name" for an open one, "name:password" for a secured one, comma separated) do it.
 */
public final class StandInBle {
    static final List<StandInCaseDevice> inRange = new ArrayList<>();
    private static int nextAddress = 1;

    private StandInBle() {
    }

    /** A case with the given code, powered on and in range, with no Wi-Fi networks around it. */
    public static synchronized StandInCaseDevice inRange(String code) {
        String mac = String.format("02:00:00:00:%02X:%02X", nextAddress / 256, nextAddress % 256);
        nextAddress++;
        StandInCaseDevice device = new StandInCaseDevice(code, mac);
        inRange.add(device);
        return device;
    }

    static synchronized List<StandInCaseDevice> devices() {
        if (inRange.isEmpty() && nextAddress == 1) {
            for (String code : System.getProperty("standin.ble.cases", "").split(",")) {
                if (code.trim().isEmpty()) continue;
                BluetoothAdapter.getDefaultAdapter().enable(); // the phone of the launcher has Bluetooth on
                StandInCaseDevice device = inRange(code.trim());
                for (String n : System.getProperty("standin.ble.networks", "").split(",")) {
                    String[] parts = n.trim().split(":", 2);
                    if (parts[0].isEmpty()) continue;
                    device.network(parts[0], parts.length > 1 ? StandInCaseDevice.SECURED : StandInCaseDevice.OPEN,
                            parts.length > 1 ? parts[1] : "");
                }
            }
        }
        return new ArrayList<>(inRange);
    }

    static synchronized void reset() {
        inRange.clear();
        nextAddress = 1;
    }
}
