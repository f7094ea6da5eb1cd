package app.time;

import android.content.Context;

import app.barcode.LoggerHub;

import com.sytevel.traceteams.R;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Offset of the server clock from the phone's clock, in seconds (0 until a clock sync sets it).
 * sync() asks the SNTP server named by R.string.ntp_server on a background thread.
 */
public final class ClockOffset {
    public static volatile double offset;

    public static Context context;

    public static void sync() {
        String host = context.getString(R.string.ntp_server);
        new Thread(() -> {
            try (DatagramSocket socket = new DatagramSocket()) {
                socket.setSoTimeout(3000);
                byte[] packet = new byte[48];
                packet[0] = 0x1B; // version 3, client mode
                long sent = System.currentTimeMillis();
                socket.send(new DatagramPacket(packet, packet.length, InetAddress.getByName(host), 123));
                DatagramPacket answer = new DatagramPacket(new byte[48], 48);
                socket.receive(answer);
                long received = System.currentTimeMillis();
                double serverReceived = seconds(answer.getData(), 32);
                double serverSent = seconds(answer.getData(), 40);
                offset = ((serverReceived - sent / 1000.0) + (serverSent - received / 1000.0)) / 2;
            } catch (Exception e) {
                LoggerHub.error("sntp sync failed ", e);
            }
        }, "ClockOffset").start();
    }

    /** An NTP timestamp (seconds since 1900, 32.32 fixed point) as Unix seconds. */
    static double seconds(byte[] data, int at) {
        long whole = 0, fraction = 0;
        for (int i = 0; i < 4; i++) {
            whole = (whole << 8) | (data[at + i] & 0xFF);
            fraction = (fraction << 8) | (data[at + 4 + i] & 0xFF);
        }
        return whole - 2208988800L + fraction / 4294967296.0;
    }
}
