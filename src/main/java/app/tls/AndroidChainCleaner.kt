/*
 * Checks a server's certificate chain for a host through Android's X509TrustManagerExtensions and
 * returns the chain it validated. A CertificateException becomes an SSLPeerUnverifiedException
 * that keeps the original as its cause. Two cleaners count as equal only when they wrap the same
 * trust manager instance.
 */
package app.tls

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.CertificateChainCleaner

/**
 * A certificate chain cleaner that uses Android's [X509TrustManagerExtensions] to check a
 * server's chain against the trusted certificates for a host.
 */
class AndroidChainCleaner(
  val trustManager: X509TrustManager,
  val trustManagerExtensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {
  override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
    // The cast is unchecked, so the chain must hold only X509Certificate entries.
    @Suppress("UNCHECKED_CAST")
    val certificates = (chain as List<X509Certificate>).toTypedArray()
    try {
      // The auth type is always "RSA", and the hostname is passed along with the chain.
      return trustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname)
    } catch (e: CertificateException) {
      throw SSLPeerUnverifiedException(e.message).apply {
        initCause(e)
      }
    }
  }

  override fun equals(other: Any?) = other is AndroidChainCleaner && other.trustManager === trustManager

  /**
   * Identity hashing matches equals, which compares trustManager by reference.
   */
  override fun hashCode() = System.identityHashCode(trustManager)
}
