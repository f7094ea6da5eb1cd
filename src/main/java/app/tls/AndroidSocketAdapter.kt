/*
 * Adapts Android platform sockets on API level Q or later for OkHttp. It claims only sockets that
 * android.net.ssl.SSLSockets supports, turns on session tickets, sets the ALPN protocol names
 * through SSLParameters, and reports the protocol that was negotiated.
 */
package app.tls

import android.os.Build
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import java.io.IOException
import javax.net.ssl.SSLSocket

class AndroidSocketAdapter: SocketAdapter {
  override fun isSupported(): Boolean {
    return Platform.isAndroid && Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q
  }

  override fun matchesSocket(sslSocket: SSLSocket): Boolean {
    return android.net.ssl.SSLSockets.isSupportedSocket(sslSocket)
  }

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    try {
      android.net.ssl.SSLSockets.setUseSessionTickets(sslSocket, true)
      // The parameters are read, changed and then set back, because edits to the returned object
      // take effect only once they are assigned.
      val sslParameters = sslSocket.sslParameters
      sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
      sslSocket.sslParameters = sslParameters
    } catch (e: IllegalArgumentException) {
      throw IOException("Android internal error", e)
    }
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    val protocol = sslSocket.applicationProtocol
    return when (protocol) {
      // An empty name is treated like null: no protocol was negotiated.
      null, "" -> null
      else -> protocol
    }
  }
}
