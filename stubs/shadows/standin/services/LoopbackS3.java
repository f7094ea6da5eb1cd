package standin.services;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sytevel.traceteams.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for Amazon S3, where the core's uploads go (S3Uploader / TransferUtility): an S3
 * endpoint on this machine, at the address the setting R.string.s3_endpoint names. It keeps
 * buckets and their objects in memory and answers the two calls a single-part transfer makes,
 * path-style: PUT object (plain or aws-chunked body) and GET object, with the MD5 ETag the SDK
 * checks; an unsigned call, a bucket that does not exist or a missing key get S3's XML error.
 */
public final class LoopbackS3 {
    private final HttpServer server;
    private final Map<String, Map<String, byte[]>> buckets = new ConcurrentHashMap<>();

    private LoopbackS3(URI endpoint) throws IOException {
        server = HttpServer.create(new InetSocketAddress(endpoint.getHost(), endpoint.getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Listens where the app's S3 setting points. */
    public static LoopbackS3 start(Context context) throws IOException {
        return new LoopbackS3(URI.create(context.getString(R.string.s3_endpoint)));
    }

    public void stop() {
        server.stop(0);
    }

    public void createBucket(String bucket) {
        buckets.putIfAbsent(bucket, new ConcurrentHashMap<>());
    }

    /** The object's content, or null. */
    public byte[] object(String bucket, String key) {
        Map<String, byte[]> objects = buckets.get(bucket);
        return objects == null ? null : objects.get(key);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getRawPath().substring(1);
            int slash = path.indexOf('/');
            String bucket = URLDecoder.decode(slash < 0 ? path : path.substring(0, slash), StandardCharsets.UTF_8);
            String key = slash < 0 ? "" : URLDecoder.decode(path.substring(slash + 1), StandardCharsets.UTF_8);
            byte[] body = exchange.getRequestBody().readAllBytes();
            // Only whether an Authorization header is present is checked here, not its signature;
            // S3 itself checks the signature and answers a wrong one with 403
            // SignatureDoesNotMatch.
            if (exchange.getRequestHeaders().getFirst("Authorization") == null) {
                error(exchange, 403, "AccessDenied", "Anonymous access is not allowed");
                return;
            }
            Map<String, byte[]> objects = buckets.get(bucket);
            if (objects == null) {
                error(exchange, 404, "NoSuchBucket", "The specified bucket does not exist");
                return;
            }
            switch (exchange.getRequestMethod()) {
                case "PUT": {
                    String sha = exchange.getRequestHeaders().getFirst("x-amz-content-sha256");
                    // Neither the chunk signatures nor the x-amz-content-sha256 value are checked
                    // against the payload here, whereas S3 verifies them and rejects a mismatch.
                    byte[] content = sha != null && sha.startsWith("STREAMING-") ? unchunk(body) : body;
                    objects.put(key, content);
                    exchange.getResponseHeaders().set("ETag", etag(content));
                    exchange.sendResponseHeaders(200, -1);
                    return;
                }
                case "GET": {
                    // A GET of the bucket path alone looks up the empty key here and gets
                    // NoSuchKey, whereas S3 answers it by listing the bucket's objects.
                    byte[] content = objects.get(key);
                    if (content == null) {
                        error(exchange, 404, "NoSuchKey", "The specified key does not exist.");
                        return;
                    }
                    exchange.getResponseHeaders().set("ETag", etag(content));
                    exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                    exchange.sendResponseHeaders(200, content.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(content);
                    }
                    return;
                }
                // HEAD and DELETE also fall through to 405 here, though S3 serves both on objects.
                default:
                    error(exchange, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
            }
        }
    }

    /** The payload of an aws-chunked body: "hex-size;chunk-signature=...\r\n" data "\r\n", up to size 0. */
    private static byte[] unchunk(byte[] body) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (true) {
            String header = line(in);
            int size = Integer.parseInt(header.split(";")[0].trim(), 16);
            if (size == 0) {
                return out.toByteArray();
            }
            byte[] chunk = new byte[size];
            in.readFully(chunk);
            out.write(chunk);
            line(in);
        }
    }

    private static String line(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) throw new IOException("truncated aws-chunked body");
            if (c != '\r') sb.append((char) c);
        }
        return sb.toString();
    }

    private static String etag(byte[] content) {
        try {
            StringBuilder sb = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("MD5").digest(content)) {
                sb.append(String.format("%02x", b));
            }
            return sb.append('"').toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        byte[] xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + Long.toHexString(System.nanoTime()) + "</RequestId></Error>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        exchange.sendResponseHeaders(status, xml.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(xml);
        }
    }
}
