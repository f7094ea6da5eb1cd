/*
 * Decodes one wifi entry read from the device, laid out as a flags byte, an active byte and the
 * name. A complete entry is stored and the list loop moves on. When the name is cut short, the
 * entry is kept as partialWifi and the extended name characteristic is read instead.
 * WifiInfoRequester creates this handler, and requestNextWifiInfo is called back to fetch the next
 * index.
 */
package app.ble;

import app.barcode.LoggerHub;
import app.trace.SlackLogger;

import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;

public final class WifiInfoHandler extends FunctionReferenceImpl implements Function1 {
    public WifiInfoHandler(Object receiver) {
        super(1, receiver, WifiScanViewModel.class, "processNthWifiInfo", "processNthWifiInfo([B)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        int type;
        byte[] bytes = (byte[]) obj;
        boolean active = true;
        Intrinsics.checkNotNullParameter(bytes, "p0");
        WifiScanViewModel wifiScanViewModel = (WifiScanViewModel) this.receiver;
        Objects.requireNonNull(wifiScanViewModel);
        LoggerHub.logger.info("BLE Wifi flags: " + bytes[0]);
        // Masking with 255 reads the flags byte as unsigned, so 0x89 becomes 137 rather than -119.
        int flags = bytes[0] & 255;
        // bit 3: the name continues in the extended characteristic
        boolean extended = true;
        if ((flags & 8) == 0) {
            extended = false;
        }
        // low three bits: network type
        int typeBits = flags & 7;
        // Code 1 maps to type 1, code 4 to type 3, and any other code, 0 included, to type 2. For
        // example, flags 0x09 give extended true and type 1.
        if (typeBits != 1) {
            type = 2;
            if (typeBits == 4) {
                type = 3;
            }
        } else {
            type = 1;
        }
        // Only a second byte of exactly 1 counts as active.
        if (bytes[1] != 1) {
            active = false;
        }
        // the name starts at byte 2 and ends at the first control character
        int length = bytes.length;
        int end = 2;
        // Bytes are compared unsigned, so UTF-8 multibyte sequences (0x80 and up) stay in the
        // name, while a NUL or a newline ends it.
        while (end < length && (bytes[end] & 255) >= 32) {
            end++;
        }
        IntRange range = RangesKt.until(2, end);
        Intrinsics.checkNotNullParameter(range, "indices");
        byte[] nameBytes = new byte[0];
        // The range is empty when byte 2 is already a control character or the value has only two
        // bytes, and then the name is an empty string.
        if (!range.isEmpty()) {
            nameBytes = ArraysKt.copyOfRange(bytes, Integer.valueOf(range.getFirst()).intValue(), Integer.valueOf(range.getLast()).intValue() + 1);
        }
        String name = new String(nameBytes, Charsets.UTF_8);
        // The index isn't advanced here. WifiNameProcessor takes over with partialWifi for the same
        // index.
        if (extended) {
            SlackLogger.INSTANCE.enqueue("BLE Got partial name " + name + ", continue reading", false);
            wifiScanViewModel.partialWifi = new WifiInfo(name, active, type);
            wifiScanViewModel.readCharacteristic(wifiScanViewModel.wifiIndex + " Wifi nameEXT", "0000a209-8501-11e3-ba12-0002a5d5c51b", new WifiNameProcessor(wifiScanViewModel));
        } else {
            SlackLogger.INSTANCE.enqueue("BLE Got Wifi: " + name + ", active: " + active + ", type: " + WifiTypes.getTypeName(type) + ", ext: " + extended, false);
            wifiScanViewModel.wifiInfos.add(new WifiInfo(name, active, type));
            int nextIndex = wifiScanViewModel.wifiIndex + 1;
            wifiScanViewModel.wifiIndex = nextIndex;
            wifiScanViewModel.requestNextWifiInfo();
        }
        return Unit.INSTANCE;
    }
}
