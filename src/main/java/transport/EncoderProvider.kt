package transport

import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Hands out [value] as a provider, and encodes string lists for the preferences backend (a
 * serialized list in Base64).
 */
open class EncoderProvider @JvmOverloads constructor(private val value: Any? = null) {
    open fun get(): Any? = value

    fun encodeList(list: List<*>): String {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(ArrayList(list)) }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }

    fun decodeList(text: String): List<*> =
        ObjectInputStream(ByteArrayInputStream(Base64.decode(text, 0))).use { it.readObject() as List<*> }
}
