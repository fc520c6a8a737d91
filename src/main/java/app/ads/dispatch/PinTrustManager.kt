package app.ads.dispatch

import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * Trusts a server only when the SHA-256 of its leaf certificate's encoding equals [pinHex]
 * (hex, either case). No chain or hostname is checked.
 */
class PinTrustManager(private val pinHex: String) : X509TrustManager {
    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        val leaf = chain?.firstOrNull() ?: throw CertificateException("no server certificate")
        if (!HttpPoster.sha256Hex(leaf.encoded).equals(pinHex, ignoreCase = true)) {
            throw CertificateException("certificate pin mismatch")
        }
    }

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        throw CertificateException("client certificates are not accepted")
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
}
