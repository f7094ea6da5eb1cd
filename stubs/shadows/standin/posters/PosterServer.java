package standin.posters;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sytevel.traceteams.R;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the video site's poster images that the game card loads through Glide: an HTTP
 * endpoint on this machine at the address the setting R.string.poster_url names. It keeps the
 * posters a run puts in, by path (/api/teams/{team}/games/{team}-{game id}/poster.jpg), answers
 * GET of a kept poster with its bytes (image/jpeg) and anything else with 404, and records the
 * paths asked for.
 */
public final class PosterServer {
    private final HttpServer server;
    private final Map<String, byte[]> posters = new ConcurrentHashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();

    private PosterServer(URI url) throws IOException {
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Listens where the app's poster setting points. */
    public static PosterServer start(Context context) throws IOException {
        return new PosterServer(URI.create(context.getString(R.string.poster_url)));
    }

    public void stop() {
        server.stop(0);
    }

    /** The poster of the game whose first team is named teamName. */
    public void addPoster(String teamName, long gameId, byte[] image) {
        posters.put("/api/teams/" + teamName + "/games/" + teamName + "-" + gameId + "/poster.jpg", image);
    }

    /** The paths asked for, in order. */
    public List<String> requests() {
        return List.copyOf(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            byte[] image = "GET".equals(exchange.getRequestMethod()) ? posters.get(path) : null;
            if (image == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(image);
            }
        }
    }
}
