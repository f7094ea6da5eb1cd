package standin.camera;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sytevel.traceteams.R;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * Stands in for the cameras' own Wi-Fi networks and the web server each camera runs on it (at
 * 10.42.0.1 on a camera; here at the address of the setting R.string.camera_url, on this machine).
 * A camera that is on shows its network "trace" + its code in the phone's Wi-Fi scans
 * (ShadowCameraWifiManager) and lets the phone join it (ShadowCameraConnectivityManager); its server
 * answers /state with the camera's state (mode, battery minutes, recording time, free space of its
 * two sensors) and /stream/live.m3u8 with the live HLS playlist. Tests switch cameras on with
 * on(code); every test starts with none (CameraReset). For the launcher, the system property
 * standin.camera.on (codes, comma separated) does it.
 */
public final class StandInCameraWifi {
    /** One camera: on since onAt, recording since then, draining its battery and filling its cards. */
    public static final class Camera {
        public final String code;
        final long onAt = System.currentTimeMillis();
        boolean on = true;
        boolean joined;

        Camera(String code) {
            this.code = code;
        }

        public String ssid() {
            return "trace" + code;
        }

        /** Switches the camera (and its network) off; a phone on it loses the network. */
        public void off() {
            synchronized (StandInCameraWifi.class) {
                on = false;
            }
            ShadowCameraConnectivityManager.networkGone(ssid());
        }

        /** True once a phone has joined the camera's network. */
        public synchronized boolean joined() {
            return joined;
        }

        int recordSeconds() {
            return (int) ((System.currentTimeMillis() - onAt) / 1000);
        }

        JSONObject state() throws JSONException {
            int seconds = recordSeconds();
            long free = FREE_BYTES - seconds * BYTES_PER_SECOND;
            JSONArray cameras = new JSONArray()
                    .put(new JSONObject().put("freeSpace", String.valueOf(free)))
                    .put(new JSONObject().put("freeSpace", String.valueOf(free - BYTES_PER_SECOND)));
            return new JSONObject().put("mode", "recording")
                    .put("batteryMinutes", String.valueOf(Math.max(0, BATTERY_MINUTES - seconds / 60)))
                    .put("recordtime", String.valueOf(seconds))
                    .put("cameras", cameras)
                    .put("camera3", false);
        }
    }

    static final int BATTERY_MINUTES = 300;
    static final long FREE_BYTES = 64L << 30;
    static final long BYTES_PER_SECOND = 2L << 20;
    static final int SEGMENT_SECONDS = 2;

    private static final Map<String, Camera> cameras = new LinkedHashMap<>();
    private static final List<String> requests = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    private StandInCameraWifi() {
    }

    /** A camera with the given code, switched on: its network is up and its server answers. */
    public static synchronized Camera on(String code) {
        startServer();
        Camera camera = new Camera(code);
        cameras.put(camera.ssid(), camera);
        return camera;
    }

    /** The requests the cameras' server has had ("GET /state"), oldest first. */
    public static List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The camera whose network has that SSID if it is on, else null. */
    static synchronized Camera bySsid(String ssid) {
        if (cameras.isEmpty()) {
            for (String code : System.getProperty("standin.camera.on", "").split(",")) {
                if (!code.trim().isEmpty()) on(code.trim());
            }
        }
        Camera camera = cameras.get(ssid);
        return camera != null && camera.on ? camera : null;
    }

    static synchronized List<Camera> onCameras() {
        bySsid("");
        List<Camera> result = new ArrayList<>();
        for (Camera camera : cameras.values()) {
            if (camera.on) result.add(camera);
        }
        return result;
    }

    static synchronized void reset() {
        cameras.clear();
        requests.clear();
    }

    private static void startServer() {
        if (server != null) return;
        Context context = RuntimeEnvironment.getApplication();
        URI url = URI.create(context.getString(R.string.camera_url));
        try {
            server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        } catch (IOException e) {
            throw new IllegalStateException("camera stand-in cannot listen at " + url, e);
        }
        server.createContext("/", StandInCameraWifi::handle);
        server.start();
    }

    /** The joined camera answers (the phone reaches only the network it is on). */
    private static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path);
            Camera camera = null;
            synchronized (StandInCameraWifi.class) {
                for (Camera c : cameras.values()) {
                    if (c.on && c.joined) camera = c;
                }
            }
            if (camera == null) {
                exchange.sendResponseHeaders(503, -1);
                return;
            }
            String body;
            String type;
            if (path.equals("/state")) {
                body = camera.state().toString();
                type = "application/json";
            } else if (path.equals("/stream/live.m3u8")) {
                // a live playlist: segments come as the camera records them
                body = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                        + "\n#EXT-X-MEDIA-SEQUENCE:" + camera.recordSeconds() / SEGMENT_SECONDS + "\n";
                type = "application/vnd.apple.mpegurl";
            } else {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
