/*
 * Unit tests of the URL builder and of header printing that run without the Android runtime.
 */
package net.norvilor;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

public class HttpUrlTest {

    @Test
    public void buildsTheUrlAndDecodesItsPath() {
        HttpUrl.HttpUrlBuilder builder = new HttpUrl.HttpUrlBuilder();
        builder.scheme = "http";
        // An IPv6 host must be bracketed in the URL, and port 8080 is printed because it isn't
        // http's default.
        builder.host = "::1";
        builder.port = 8080;
        builder.pathSegments.set(0, "a%20b");
        builder.pathSegments.add("100%");
        HttpUrl url = new HttpUrl(builder);

        assertEquals("http://[::1]:8080/a%20b/100%", url.url);
        // url keeps the segments encoded as they were given, while pathSegments holds them
        // decoded; the stray % in 100% stays literal.
        assertEquals(Arrays.asList("a b", "100%"), url.pathSegments);
        // Switching to http's default port 80 drops the port from the builder's string.
        builder.port = 80;
        assertEquals("http://[::1]/a%20b/100%", builder.toString());
        assertEquals(443, HttpUrl.defaultPort("https"));
        assertEquals(-1, HttpUrl.defaultPort("ftp"));
    }

    @Test
    public void headersPrintNameValuePairs() {
        Headers.HeadersBuilder builder = new Headers.HeadersBuilder();
        // With an odd count, the last name has no value and is left out of the printed output.
        builder.namesAndValues.addAll(Arrays.asList("Host", "x", "Accept", "*/*", "Odd"));
        assertEquals("Host: x\nAccept: */*\n", new Headers(builder).toString());
    }
}
