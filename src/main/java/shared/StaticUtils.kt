package shared

import android.content.Intent
import android.net.Uri
import com.google.crypto.tink.subtle.Hkdf

object StaticUtils {
    /** HKDF (RFC 5869) with the MAC [macAlgorithm], as Tink computes it. */
    @JvmStatic
    fun computeHkdf(macAlgorithm: String, ikm: ByteArray, salt: ByteArray, info: ByteArray, size: Int): ByteArray =
        Hkdf.computeHkdf(macAlgorithm, ikm, salt, info, size)

    /** A view intent for [url] carrying the request [body] and [headers] as extras. */
    @JvmStatic
    fun buildIntent(url: String?, body: String?, headers: Map<String, String?>?): Intent {
        val intent = Intent(Intent.ACTION_VIEW, url?.let { Uri.parse(it) })
        if (body != null) intent.putExtra("body", body)
        if (headers != null) intent.putExtra("headers", HashMap(headers))
        return intent
    }
}
