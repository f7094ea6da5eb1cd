package app.tls

import ug.Protocol
import javax.net.ssl.SSLSocket

class OpenJsseSocketAdapter : SocketAdapter {
  override fun isSupported(sslSocket: SSLSocket): Boolean {
    return sslSocket is uk.b
  }

  override fun isSupported(): Boolean {
    return ch.d.e
  }

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    // Sockets that are not uk.b are left untouched.
    if (sslSocket is uk.b) {
      uk.h.b(sslSocket).c()
      val negotiatedProtocols = ch.h.c.a(protocols).toTypedArray()
      uk.h.b(sslSocket).b()
    }
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    if (sslSocket is uk.b) {
      return uk.h.b(sslSocket).applicationProtocol
    }
    // Sockets of other types never report a selected protocol.
    return null
  }

  companion object {
    /**
     * Both ch.d.e and a uk.b socket are required before create is used.
     */
    val factory = object : DeferredSocketAdapter.Factory {
      override fun isSupported(socket: SSLSocket): Boolean {
        val isSupported = ch.d.e
        return isSupported && socket is uk.b
      }

      override fun create(socket: SSLSocket): SocketAdapter {
        return OpenJsseSocketAdapter()
      }
    }
  }
}
