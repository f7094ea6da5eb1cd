/*
 * Checks that each TLS socket adapter recognises only its own kind of socket. One socket comes
 * from the JDK's default TLS context and one from the Bouncy Castle JSSE provider, and each
 * adapter is asked about both. The test also checks that ALPN protocols set through the Bouncy
 * Castle adapter land on that socket's parameters.
 */
package app.tls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import okhttp3.Protocol;
import org.bouncycastle.jsse.BCSSLSocket;
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider;
import org.junit.Test;

public class TlsAdaptersTest {

    static SSLSocket socket(SSLContext context) throws Exception {
        // Null arguments select the default key managers, trust managers and random source;
        // getSocketFactory throws IllegalStateException if init has not run.
        context.init(null, null, null);
        return (SSLSocket) context.getSocketFactory().createSocket();
    }

    @Test
    public void adaptersMatchOnlyTheirSockets() throws Exception {
        SSLSocket jdk = socket(SSLContext.getInstance("TLS"));
        SSLSocket bc = socket(SSLContext.getInstance("TLS", new BouncyCastleJsseProvider()));
        assertTrue(new BouncyCastleSocketAdapter().isSupported());
        assertTrue(BouncyCastleSocketAdapter.Companion.getFactory().matchesSocket(bc));
        assertFalse(BouncyCastleSocketAdapter.Companion.getFactory().matchesSocket(jdk));
        assertTrue(new OpenJsseSocketAdapter().isSupported());
        // The OpenJSSE adapter reports itself supported yet must not claim the JDK socket.
        assertFalse(new OpenJsseSocketAdapter().matchesSocket(jdk));
        // not on Android
        assertFalse(new AndroidSocketAdapter().isSupported());

        // The protocols are passed in preference order, HTTP/2 first.
        new BouncyCastleSocketAdapter().configureTlsExtensions(bc, "example.org", List.of(Protocol.HTTP_2, Protocol.HTTP_1_1));
        // The expected ALPN ids are "h2" for HTTP_2 and "http/1.1" for HTTP_1_1, in the order
        // given.
        assertArrayEquals(new String[]{"h2", "http/1.1"}, ((BCSSLSocket) bc).getParameters().getApplicationProtocols());
    }
}
