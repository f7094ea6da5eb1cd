/*
 * Answers each current-weather request with the stored station nearest the query position, on a
 * flat grid whose longitude gap is scaled by the cosine of the mean latitude.
 */
package standin.services;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sytevel.traceteams.R;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for OpenWeatherMap's current-weather call that LocationObserver makes: an HTTP
 * endpoint on this machine at the address the setting R.string.weather_url names. It keeps the
 * weather stations a run puts in (position, place, temperature in °F, wind in mph) and answers
 * GET ?lat&lon&units&appid with the nearest station's weather in OpenWeatherMap's shape
 * {name, coord, main.temp, wind.speed}, in imperial units (°F, mph: the only ones the app asks
 * for); a call without appid gets 401, one without a position 400.
 */
public final class WeatherService {
    private static final class Station {
        final double lat, lon, tempF, windMph;
        final String name;

        Station(double lat, double lon, String name, double tempF, double windMph) {
            this.lat = lat;
            this.lon = lon;
            this.name = name;
            this.tempF = tempF;
            this.windMph = windMph;
        }
    }

    private final HttpServer server;
    private final List<Station> stations = new CopyOnWriteArrayList<>();
    private final List<String> queries = new CopyOnWriteArrayList<>();

    private WeatherService(URI url) throws IOException {
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext(url.getPath(), this::handle);
        server.start();
    }

    /** Listens where the app's weather setting points. */
    public static WeatherService start(Context context) throws IOException {
        return new WeatherService(URI.create(context.getString(R.string.weather_url)));
    }

    public void stop() {
        server.stop(0);
    }

    public void addStation(double lat, double lon, String name, double tempF, double windMph) {
        stations.add(new Station(lat, lon, name, tempF, windMph));
    }

    /** The queries received, as sent. */
    public List<String> queries() {
        return List.copyOf(queries);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String query = exchange.getRequestURI().getRawQuery();
            queries.add(query);
            Map<String, String> params = new HashMap<>();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            int status = 200;
            JSONObject answer;
            // Any non-empty appid passes, whereas OpenWeatherMap answers 401 for a key it does not
            // know.
            if (params.getOrDefault("appid", "").isEmpty()) {
                status = 401;
                answer = new JSONObject().put("cod", 401).put("message", "Invalid API key.");
            } else if (!params.containsKey("lat") || !params.containsKey("lon") || stations.isEmpty()) {
                status = 400;
                answer = new JSONObject().put("cod", "400").put("message", "Nothing to geocode");
            } else {
                double lat = Double.parseDouble(params.get("lat"));
                double lon = Double.parseDouble(params.get("lon"));
                Station nearest = stations.get(0);
                for (Station s : stations) {
                    if (distance(s, lat, lon) < distance(nearest, lat, lon)) nearest = s;
                }
                // The units parameter is ignored, so values stay °F and mph, whereas
                // OpenWeatherMap gives kelvin without units and Celsius for metric; its weather
                // and sys fields are also left out.
                answer = new JSONObject()
                        .put("coord", new JSONObject().put("lat", lat).put("lon", lon))
                        .put("name", nearest.name)
                        .put("main", new JSONObject().put("temp", nearest.tempF))
                        .put("wind", new JSONObject().put("speed", nearest.windMph))
                        .put("cod", 200);
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static double distance(Station s, double lat, double lon) {
        double dLon = (s.lon - lon) * Math.cos(Math.toRadians((s.lat + lat) / 2));
        return Math.hypot(s.lat - lat, dLon);
    }
}
