package app.tls

import org.bouncycastle.jsse.BCSSLSocket
import ug.Protocol
import javax.net.ssl.SSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {
  override fun isSupported(): Boolean {
    return ch.c.e
  }

  override fun isSupported(sslSocket: SSLSocket): Boolean {
    return sslSocket is BCSSLSocket
  }

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    // Sockets of any other type are left unconfigured without an error.
    if (isSupported(sslSocket)) {
      val bcSocket = sslSocket as BCSSLSocket
      val sslParameters = bcSocket.parameters
      sslParameters.applicationProtocols = ch.h.c.a(protocols).toTypedArray()
      bcSocket.parameters = sslParameters
    }
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    // The cast is unchecked. Callers must pass only sockets for which isSupported(sslSocket)
    // holds.
    val protocol = (sslSocket as BCSSLSocket).applicationProtocol
    return when (protocol) {
      // An empty protocol means none was negotiated and is reported as null.
      null, "" -> null
      else -> protocol
    }
  }

  companion object {
    /**
     * The factory requires both the ch.c.e flag and a BCSSLSocket before create is used.
     */
    val factory = object : DeferredSocketAdapter.Factory {
      override fun isSupported(socket: SSLSocket): Boolean {
        val isSupported = ch.c.e
        return isSupported && socket is BCSSLSocket
      }

      override fun create(socket: SSLSocket): SocketAdapter {
        return BouncyCastleSocketAdapter()
      }
    }
  }
}
