/*
 * Grants a WifiNetworkSpecifier request at once, without the approval dialog that Android shows
 * the user before joining a network named this way.
 */
package standin.camera;

import android.net.ConnectivityManager;
import android.net.ConnectivityManager.NetworkCallback;
import android.net.Network;
import android.net.NetworkRequest;
import android.net.NetworkSpecifier;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;

/**
 * Lets the phone join a camera's Wi-Fi network (StandInCameraWifi) as the system does for a
 * request naming a network by SSID (WifiNetworkSpecifier): onAvailable with the network when that
 * camera is on, onUnavailable when it is not; onLost once the camera goes off. Other requests are
 * left to Robolectric's ShadowConnectivityManager. Listed in robolectric.properties (shadows=).
 */
@Implements(ConnectivityManager.class)
public class ShadowCameraConnectivityManager extends ShadowConnectivityManager {
    private static final Map<NetworkCallback, String> joined = new HashMap<>();
    private static int nextNetId = 100;

    @Implementation
    @Override
    protected void requestNetwork(NetworkRequest request, NetworkCallback callback, int timeoutMs) {
        super.requestNetwork(request, callback, timeoutMs);
        join(request, callback);
    }

    @Implementation
    @Override
    protected void requestNetwork(NetworkRequest request, NetworkCallback callback) {
        super.requestNetwork(request, callback);
        join(request, callback);
    }

    @Implementation
    @Override
    protected void unregisterNetworkCallback(NetworkCallback callback) {
        super.unregisterNetworkCallback(callback);
        String ssid;
        synchronized (StandInCameraWifi.class) {
            ssid = joined.remove(callback);
            StandInCameraWifi.Camera camera = ssid == null ? null : StandInCameraWifi.bySsid(ssid);
            if (camera != null) camera.joined = false;
        }
    }

    private static void join(NetworkRequest request, NetworkCallback callback) {
        NetworkSpecifier specifier = request.getNetworkSpecifier();
        if (!(specifier instanceof WifiNetworkSpecifier)) return;
        String ssid = ((WifiNetworkSpecifier) specifier).ssidPatternMatcher.getPath();
        Handler main = new Handler(Looper.getMainLooper());
        synchronized (StandInCameraWifi.class) {
            StandInCameraWifi.Camera camera = StandInCameraWifi.bySsid(ssid);
            if (camera == null) {
                main.post(callback::onUnavailable);
                return;
            }
            camera.joined = true;
            joined.put(callback, ssid);
            Network network = ShadowNetwork.newInstance(nextNetId++);
            main.post(() -> callback.onAvailable(network));
        }
    }

    /** The camera's network went down: the phones on it lose it. */
    static void networkGone(String ssid) {
        Handler main = new Handler(Looper.getMainLooper());
        synchronized (StandInCameraWifi.class) {
            for (Map.Entry<NetworkCallback, String> e : joined.entrySet()) {
                if (e.getValue().equals(ssid)) {
                    NetworkCallback callback = e.getKey();
                    // onLost gets a new Network of id 0, not the Network that onAvailable gave,
                    // unlike Android, which reports the lost network itself.
                    main.post(() -> callback.onLost(ShadowNetwork.newInstance(0)));
                }
            }
        }
    }

    static void resetJoined() {
        synchronized (StandInCameraWifi.class) {
            joined.clear();
        }
    }
}
