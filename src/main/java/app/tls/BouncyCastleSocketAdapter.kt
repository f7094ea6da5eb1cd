/*
 * Lets OkHttp set ALPN protocols on Bouncy Castle JSSE sockets. It applies only when
 * BouncyCastlePlatform is supported and the socket is a BCSSLSocket. It writes the protocol names
 * through the socket's own parameters and reads back the negotiated protocol. The companion
 * factory runs the same checks so that DeferredSocketAdapter builds an adapter only for a matching
 * socket.
 */
package app.tls

import org.bouncycastle.jsse.BCSSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {
  override fun isSupported(): Boolean {
    return BouncyCastlePlatform.isSupported
  }

  override fun matchesSocket(sslSocket: SSLSocket): Boolean {
    return sslSocket is BCSSLSocket
  }

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    // Sockets of any other type are left untouched and raise no error.
    if (matchesSocket(sslSocket)) {
      val bcSocket = sslSocket as BCSSLSocket
      // The parameters are fetched, edited and assigned back, so the new protocol list reaches the
      // socket.
      val sslParameters = bcSocket.parameters
      sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
      bcSocket.parameters = sslParameters
    }
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    // The cast is unchecked. Callers must pass only sockets for which matchesSocket(sslSocket)
    // holds.
    val protocol = (sslSocket as BCSSLSocket).applicationProtocol
    return when (protocol) {
      // Null or an empty name both mean that no protocol was negotiated.
      null, "" -> null
      else -> protocol
    }
  }

  companion object {
    /**
     * The factory requires both BouncyCastlePlatform.isSupported and a BCSSLSocket before create is used.
     */
    val factory = object : DeferredSocketAdapter.Factory {
      override fun matchesSocket(socket: SSLSocket): Boolean {
        val isSupported = BouncyCastlePlatform.isSupported
        // Both conditions must hold before create is called for this socket.
        return isSupported && socket is BCSSLSocket
      }

      override fun create(socket: SSLSocket): SocketAdapter {
        return BouncyCastleSocketAdapter()
      }
    }
  }
}
