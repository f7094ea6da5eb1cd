package standin.services;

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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the project's Slack relay that SlackLogger posts its debug lines to: an HTTP
 * endpoint on this machine at the address the setting R.string.slack_post_url names. It takes the
 * JSON post {appName, text, thread_ts?}, keeps it in the thread thread_ts names (a post without
 * one starts a new thread) and answers {"ok":true,"ts":<the thread's id>}.
 */
public final class SlackRelay {
    /** One post as the relay received it; threadTs is the thread it went to. */
    public static final class Post {
        public final String appName;
        public final String text;
        public final String askedThread;
        public final String threadTs;

        Post(String appName, String text, String askedThread, String threadTs) {
            this.appName = appName;
            this.text = text;
            this.askedThread = askedThread;
            this.threadTs = threadTs;
        }
    }

    private final HttpServer server;
    private final List<Post> posts = new ArrayList<>();
    private long lastTs;

    private SlackRelay(URI url) throws IOException {
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext(url.getPath(), this::handle);
        server.start();
    }

    /** Listens where the app's Slack setting points. */
    public static SlackRelay start(Context context) throws IOException {
        return new SlackRelay(URI.create(context.getString(R.string.slack_post_url)));
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<Post> posts() {
        return new ArrayList<>(posts);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            JSONObject answer = new JSONObject();
            int status = 200;
            try {
                JSONObject post = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String asked = post.optString("thread_ts", null);
                synchronized (this) {
                    // Slack's ts: seconds.microseconds, unique and rising.
                    lastTs = Math.max(lastTs + 1, System.currentTimeMillis() * 1000);
                    String thread = asked != null ? asked : String.format("%d.%06d", lastTs / 1000000, lastTs % 1000000);
                    posts.add(new Post(post.getString("appName"), post.getString("text"), asked, thread));
                    answer.put("ok", true).put("ts", thread);
                }
            } catch (JSONException e) {
                status = 400;
                answer = new JSONObject().put("ok", false).put("error", "invalid_json");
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
}
