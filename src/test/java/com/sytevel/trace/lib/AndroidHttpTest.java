/*
 * Checks AndroidHttp against a MockWebServer. Every callback is turned into a string in a blocking
 * queue and read with a ten-second timeout, while the server records each request for inspection.
 * The tests cover signed GET, POST and multipart upload, two overlapping requests to different
 * services, a server that is down, and getExternal, which treats only 2xx as success. config
 * points an HttpConfig at the server with base path /api/v1 and a key and secret.
 */
package com.sytevel.trace.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AndroidHttpTest {
    /**
     * JUnit 4 creates a new instance for each test method, so each test gets its own server, queue
     * and client.
     */
    private final MockWebServer server = new MockWebServer();
    private final AndroidHttp http = new AndroidHttp(ApplicationProvider.getApplicationContext());
    private final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
    /**
     * Each callback kind queues a distinct string: "error <code>", "progress <current>/<total>" or
     * "<code> <body>".
     */
    private final HttpCallback callback = new HttpCallback() {
        @Override
        public void onNetworkError(boolean reachable, short code) {
            answers.add("error " + code);
        }

        @Override
        public void onProgress(long current, long total) {
            answers.add("progress " + current + "/" + total);
        }

        @Override
        public void onSuccess(short code, String body) {
            answers.add(code + " " + body);
        }
    };

    @After
    public void stop() throws Exception {
        server.close();
    }

    private HttpConfig config() {
        // Host and port go in as one string with the scheme separate, and /api/v1 becomes the
        // prefix of every recorded path.
        return new HttpConfig("http", server.getHostName() + ":" + server.getPort(), "/api/v1", "key", "secret", "", "");
    }

    private static HashMap<String, String> map(String... pairs) {
        HashMap<String, String> map = new HashMap<>();
        // Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException at
        // pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    private String answer() throws InterruptedException {
        // Returns null after ten seconds, so a missing callback fails as a mismatch rather than
        // hanging the test.
        return answers.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void sendsSignedGetPostAndUploadToTheService() throws Exception {
        // The server answers in queue order, one response per request: GET, then POST, then
        // upload.
        server.enqueue(new MockResponse().setBody("{\"games\":[]}"));
        server.enqueue(new MockResponse().setResponseCode(201).setBody("{\"id\":7}"));
        server.enqueue(new MockResponse().setBody("{\"ok\":true}"));

        // The recorded path keeps only team=5, so the "signed" entry is expected to be used up
        // rather than sent as a query parameter.
        http.get("/games", map("signed", "1", "team", "5"), config(), callback);
        assertEquals("200 {\"games\":[]}", answer());
        RecordedRequest get = server.takeRequest();
        assertEquals("/api/v1/games?team=5", get.getPath());
        // The signature travels as an OAuth Authorization header that carries the consumer key
        // from config.
        assertTrue(get.getHeader("Authorization").startsWith("OAuth "));
        assertTrue(get.getHeader("Authorization").contains("oauth_consumer_key=\"key\""));
        assertTrue(get.getHeader("User-Agent").startsWith("A/"));

        http.post("/games", map("name", "Final"), config(), callback);
        assertEquals("201 {\"id\":7}", answer());
        RecordedRequest post = server.takeRequest();
        assertEquals("POST", post.getMethod());
        // POST parameters are expected form-encoded in the body.
        assertEquals("name=Final", post.getBody().readUtf8());

        File log = File.createTempFile("trace", ".log");
        Files.write(log.toPath(), "line".getBytes());
        http.upload("/logs", map("game", "7"), map("file", log.getPath()), config(), callback);
        // Progress is expected as 0/1 and then 1/1 before the success answer, for a four-byte
        // file.
        assertEquals("progress 0/1", answer());
        assertEquals("progress 1/1", answer());
        assertEquals("200 {\"ok\":true}", answer());
        String body = server.takeRequest().getBody().readUtf8();
        // The part name comes from the files map key and the filename from the file itself; the
        // plain parameter goes in as its own part.
        assertTrue(body.contains("name=\"file\"; filename=\"" + log.getName() + "\""));
        assertTrue(body.contains("line"));
        assertTrue(body.contains("name=\"game\""));
    }

    @Test
    public void requestsRunningAtOnceKeepTheirOwnService() throws Exception {
        // A second service, closed at the end of this test.
        MockWebServer other = new MockWebServer();
        server.enqueue(new MockResponse().setBody("first"));
        other.enqueue(new MockResponse().setBody("second"));
        CountDownLatch firstSetUp = new CountDownLatch(1);
        CountDownLatch secondDone = new CountDownLatch(1);
        // The first request's parameters are read after its service is set, and only once the
        // second request, to another service, has been answered.
        HashMap<String, String> params = new HashMap<String, String>() {
            @Override
            public Set<String> keySet() {
                firstSetUp.countDown();
                try {
                    secondDone.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                return super.keySet();
            }
        };

        http.get("/games", params, config(), callback);
        // Waits until the first request is stalled inside keySet.
        firstSetUp.await(10, TimeUnit.SECONDS);
        http.get("/teams", map(), new HttpConfig("http", other.getHostName() + ":" + other.getPort(), "/api/v1", "key", "secret", "", ""), callback);
        // The second request finishes while the first is still blocked, so the two run at the same
        // time.
        assertEquals("200 second", answer());
        // Releases the first request.
        secondDone.countDown();
        assertEquals("200 first", answer());
        // The first request must still reach its own server, and with empty params no query string
        // is added.
        assertEquals("/api/v1/games", server.takeRequest().getPath());
        other.close();
    }

    @Test
    public void reportsNetworkErrorWhenServerIsDown() throws Exception {
        HttpConfig config = config();
        // The config is built while the server is running, since it takes the server's host name
        // and port.
        server.shutdown();

        http.get("/games", map(), config, callback);
        // An unreachable server is reported through onNetworkError with code 418, for GET and POST
        // alike.
        assertEquals("error 418", answer());
        http.post("/games", map("name", "Final"), config, callback);
        assertEquals("error 418", answer());
    }

    @Test
    public void getExternalTakesOnly2xxAsSuccess() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(204));
        server.enqueue(new MockResponse().setResponseCode(404).setBody("missing"));

        // getExternal takes a full URL with no config, so no /api/v1 prefix is added.
        http.getExternal(server.url("/a").toString(), callback);
        // A 204 with no body succeeds as "204 " with a trailing space.
        assertEquals("204 ", answer());
        http.getExternal(server.url("/b").toString(), callback);
        // A 404 goes to onNetworkError with its status, and its body is not passed on.
        assertEquals("error 404", answer());
    }
}
