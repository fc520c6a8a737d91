/*
 * Declares the host methods the Dart side calls, together with the codec and the channel setup
 * that connect them to a BinaryMessenger. setUp registers one handler per method name. Each
 * handler decodes the argument list with Codec, calls the matching method, and replies with a
 * one-element result list or a three-element error list. Several channel names differ from the
 * Kotlin ones: setInt goes to setLong, getAll to getAll2, and getKeys to keys.
 */
package prefs

import android.util.Log
import app.messaging.StandardMessageCodec
import io.flutter.plugin.common.BinaryMessenger
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The shared_preferences plugin's host API: each method answers one message on its own channel. */
interface PreferencesAsyncApi {
    fun setBoolean(key: String, value: Boolean, options: PreferencesOptions)
    fun setString(key: String, value: String, options: PreferencesOptions)
    fun setLong(key: String, value: Long, options: PreferencesOptions)
    fun setDouble(key: String, value: Double, options: PreferencesOptions)
    fun setStringEntry(key: String, value: String, options: PreferencesOptions)
    fun setList(key: String, value: List<*>, options: PreferencesOptions)
    fun getString(key: String, options: PreferencesOptions): String?
    fun getBoolean(key: String, options: PreferencesOptions): Boolean?
    fun getDouble(key: String, options: PreferencesOptions): Double?
    fun getLong(key: String, options: PreferencesOptions): Long?
    fun getPlatformList(key: String, options: PreferencesOptions): ArrayList<String>?
    fun getEncodedList(key: String, options: PreferencesOptions): EncodedListResult?
    fun clearKeys(allowList: List<String>?, options: PreferencesOptions)
    fun getAll2(allowList: List<String>?, options: PreferencesOptions): Map<String, Any>
    fun keys(allowList: List<String>?, options: PreferencesOptions): List<String>

    /** Options travel as type 130 ([fileName, useDataStore]), list results as 131, their type as 129. */
    object Codec : StandardMessageCodec() {
        // A type byte is written first, and the payload then goes back through writeValue: an
        // EncodedListResult writes 131 and a two-element list, whose type element in turn writes
        // 129 and its ordinal.
        override fun writeValue(stream: ByteArrayOutputStream, value: Any?): Unit = when (value) {
            is EncodedListType -> { stream.write(129); writeValue(stream, value.ordinal) }
            is PreferencesOptions -> { stream.write(130); writeValue(stream, listOf(value.fileName, value.useDataStore)) }
            is EncodedListResult -> { stream.write(131); writeValue(stream, listOf(value.jsonEncodedValue, value.type)) }
            else -> super.writeValue(stream, value)
        }

        // Mirrors writeValue: the type byte has already been read, and the payload follows as a
        // standard value.
        override fun readValueOfType(type: Int, buffer: ByteBuffer): Any? = when (type) {
            // The ordinal indexes values(), so a number outside 0..2 throws.
            129 -> EncodedListType.values()[(readValue(buffer) as Int)]
            // The second element is cast to non-null Boolean, so a null useDataStore throws.
            130 -> (readValue(buffer) as List<*>).let { PreferencesOptions(it[0] as String?, it[1] as Boolean) }
            131 -> (readValue(buffer) as List<*>).let { EncodedListResult(it[0] as String?, it[1] as EncodedListType) }
            else -> super.readValueOfType(type, buffer)
        }

        // The direct buffer is sized exactly to the bytes, and rewind moves the position back to 0
        // after put advanced it, so the receiver reads from the start.
        fun encode(value: Any?): ByteBuffer {
            val stream = ByteArrayOutputStream()
            writeValue(stream, value)
            return ByteBuffer.allocateDirect(stream.size()).put(stream.toByteArray()).also { it.rewind() }
        }

        // The buffer is set to native byte order before reading, which changes the order of the
        // caller's buffer itself.
        fun decode(message: ByteBuffer): Any? = readValue(message.order(ByteOrder.nativeOrder()))
    }

    companion object {
        /** Sets (or with a null [api] clears) the handlers of every method; a throw is answered as an error. */
        @JvmStatic
        fun setUp(messenger: BinaryMessenger, api: PreferencesAsyncApi?, suffix: String) {
            // With suffix "shared_preferences", getAll listens on the prefix followed by
            // "getAll.shared_preferences"; an empty suffix adds nothing.
            val prefix = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesAsyncApi."
            val end = if (suffix.isEmpty()) "" else ".$suffix"
            // Keys are the Dart-side method names, and each lambda casts the arguments by
            // position; a wrong type throws inside the handler and is answered as an error.
            val methods: Map<String, (PreferencesAsyncApi, List<*>) -> Any?> = mapOf(
                "setBool" to { a, m -> a.setBoolean(m[0] as String, m[1] as Boolean, m[2] as PreferencesOptions) },
                "setString" to { a, m -> a.setString(m[0] as String, m[1] as String, m[2] as PreferencesOptions) },
                "setInt" to { a, m -> a.setLong(m[0] as String, (m[1] as Number).toLong(), m[2] as PreferencesOptions) },
                "setDouble" to { a, m -> a.setDouble(m[0] as String, m[1] as Double, m[2] as PreferencesOptions) },
                "setEncodedStringList" to { a, m -> a.setStringEntry(m[0] as String, m[1] as String, m[2] as PreferencesOptions) },
                "setDeprecatedStringList" to { a, m -> a.setList(m[0] as String, m[1] as List<*>, m[2] as PreferencesOptions) },
                "getString" to { a, m -> a.getString(m[0] as String, m[1] as PreferencesOptions) },
                "getBool" to { a, m -> a.getBoolean(m[0] as String, m[1] as PreferencesOptions) },
                "getDouble" to { a, m -> a.getDouble(m[0] as String, m[1] as PreferencesOptions) },
                "getInt" to { a, m -> a.getLong(m[0] as String, m[1] as PreferencesOptions) },
                "getPlatformEncodedStringList" to { a, m -> a.getPlatformList(m[0] as String, m[1] as PreferencesOptions) },
                "getStringList" to { a, m -> a.getEncodedList(m[0] as String, m[1] as PreferencesOptions) },
                "clear" to { a, m -> a.clearKeys(m[0] as List<String>?, m[1] as PreferencesOptions) },
                "getAll" to { a, m -> a.getAll2(m[0] as List<String>?, m[1] as PreferencesOptions) },
                "getKeys" to { a, m -> a.keys(m[0] as List<String>?, m[1] as PreferencesOptions) },
            )
            for ((name, call) in methods) {
                // With a null api, every channel's handler is removed instead of set.
                if (api == null) {
                    messenger.setMessageHandler(prefix + name + end, null)
                    continue
                }
                messenger.setMessageHandler(prefix + name + end) { message, reply ->
                    val answer = try {
                        // Methods that return nothing give Unit, which becomes null, so their
                        // reply is [null].
                        listOf(call(api, Codec.decode(message) as List<*>).takeUnless { it == Unit })
                    } catch (e: Throwable) {
                        // The error reply holds three strings: the exception's simple class name,
                        // its toString, and its cause followed by the stack trace.
                        listOf(e.javaClass.simpleName, e.toString(), "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
                    }
                    reply.reply(Codec.encode(answer))
                }
            }
        }
    }
}
