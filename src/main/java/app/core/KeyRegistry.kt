/*
 * Keeps one Maker for each pair of primitive class and key type. Registering the same pair again
 * replaces the earlier maker, and looking up an unregistered pair throws a
 * GeneralSecurityException naming both.
 */
package app.core

import java.security.GeneralSecurityException

/** Makers of primitives by primitive class and key type. */
class KeyRegistry {
    private val makers = HashMap<Pair<Class<*>, String>, Maker>()

    fun register(primitive: Class<*>, keyType: String, maker: Maker) {
        makers[primitive to keyType] = maker
    }

    @Throws(GeneralSecurityException::class)
    fun lookup(primitive: Class<*>, keyType: String): Maker =
        makers[primitive to keyType] ?: throw GeneralSecurityException("no ${primitive.simpleName} maker for $keyType")

    fun interface Maker {
        @Throws(GeneralSecurityException::class)
        fun create(keyValue: Any?): Any
    }

    companion object {
        @JvmField
        val shared = KeyRegistry()
    }
}
