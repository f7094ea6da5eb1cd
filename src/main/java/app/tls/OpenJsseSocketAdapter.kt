/*
 * Adapts OpenJSSE sockets to the SocketAdapter interface by setting their ALPN protocol names and
 * reading back the protocol the socket selected. The companion factory checks platform support and
 * socket type before create builds an adapter, and the adapter holds no state, so one instance
 * serves any matching socket.
 */
package app.tls

import okhttp3.Protocol
import okhttp3.internal.platform.OpenJSSEPlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket

class OpenJsseSocketAdapter : SocketAdapter {
  override fun matchesSocket(sslSocket: SSLSocket): Boolean {
    return sslSocket is org.openjsse.javax.net.ssl.SSLSocket
  }

  override fun isSupported(): Boolean {
    return OpenJSSEPlatform.isSupported
  }

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    // Sockets that are not OpenJSSE sockets are left untouched.
    if (sslSocket is org.openjsse.javax.net.ssl.SSLSocket) {
      // The cast assumes an OpenJSSE socket returns OpenJSSE parameters; any other parameter type
      // throws ClassCastException.
      val sslParameters = sslSocket.sslParameters as org.openjsse.javax.net.ssl.SSLParameters
      val negotiatedProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
      sslParameters.applicationProtocols = negotiatedProtocols
      sslSocket.sslParameters = sslParameters
    }
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    if (sslSocket is org.openjsse.javax.net.ssl.SSLSocket) {
      // An empty protocol string means none was negotiated and, like null, is returned as null.
      return sslSocket.applicationProtocol?.takeIf { it.isNotEmpty() }
    }
    // Sockets of other types never report a selected protocol.
    return null
  }

  companion object {
    /**
     * Both OpenJSSEPlatform.isSupported and an OpenJSSE socket are required before create is used.
     */
    val factory = object : DeferredSocketAdapter.Factory {
      override fun matchesSocket(socket: SSLSocket): Boolean {
        val isSupported = OpenJSSEPlatform.isSupported
        return isSupported && socket is org.openjsse.javax.net.ssl.SSLSocket
      }

      override fun create(socket: SSLSocket): SocketAdapter {
        // The socket argument is not used; each call returns a new adapter.
        return OpenJsseSocketAdapter()
      }
    }
  }
}
