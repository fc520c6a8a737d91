/*
 * Reads typed settings from a shared concurrent map and also offers two unrelated operations, all
 * working on the untyped slots flags and uiContext. The getters fetch a raw value through the
 * overridable getValue and convert it with the ValueReader that is the target of the
 * CallbackRouter in uiContext, falling back to a default. callMaybeOnUiThread checks a flag in the
 * qr0 held in flags, and u builds a d_2 loader from the stored Context and Class.
 */
package ads.config

import ads_mobile_sdk.ao_2
import ads_mobile_sdk.ap_2
import ads_mobile_sdk.qr0
import android.content.Context
import android.net.Uri
import errors.ErrorLog
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import app.handler.CallbackRouter
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import t.Loader
import values.ValueReader
import t.q_2
import t.x
import u.d_2
import wm.e0_2

/**
 * What flags and uiContext hold depends on the constructor used, and each method casts them to the
 * types it needs. The getters need the no-argument constructor, callMaybeOnUiThread needs (qr0,
 * CoroutineContext), and u needs (Context, Class).
 */
abstract class ConfigStore : q_2 {

    var flags: Any? = null
    var uiContext: Any? = null

    /** The fan-out subclasses' names for flags and uiContext. */
    val scope: Any? get() = flags
    val listeners: Any? get() = uiContext

    /**
     * Creates the empty map the getters read and the router whose target they cast to ValueReader.
     */
    constructor() {
                flags = ConcurrentHashMap<Any, Any>()
                uiContext = CallbackRouter(29)
    }

    constructor(flags: qr0, uiContext: CoroutineContext) {
        this.flags = flags
        this.uiContext = uiContext
    }
    constructor(scope: Any?, listeners: Map<*, *>) {
        this.flags = scope
        this.uiContext = listeners
    }
    constructor(context: Context, backgroundContext: Class<*>) {
        this.flags = context
        this.uiContext = backgroundContext
    }

    constructor(variant: Int)

    /**
     * A stored Boolean is returned as it is; any other value is read as text and parsed by
     * Boolean.valueOf, so every string other than "true" in any case gives false, not def. def
     * comes back when the key is absent or when the value or its text is null.
     */
    fun getBoolean(str: String, def: Boolean): Boolean {
        val router = this.uiContext as CallbackRouter
        val value = getValue(str, def)
        val converter = router.target as ValueReader
        var result: Boolean? = null
        if (value != null) {
            val asBoolean = value as? Boolean
            if (asBoolean != null) {
                result = asBoolean
            } else {
                val text = converter.readString(value)
                if (text != null) {
                    try {
                        result = java.lang.Boolean.valueOf(text)
                    } catch (e: Exception) {
                        ErrorLog.log(e)
                    }
                }
            }
        }
        if (result != null) {
            return result
        }
        return def
    }

    /**
     * containsKey lets an absent key return def; ConcurrentHashMap rejects null keys, so a null
     * str throws NullPointerException.
     */
    open fun getValue(str: Any?, def: Any?): Any? {
        val map = (this.flags as ConcurrentHashMap<Any?, Any?>)
        if (!map.containsKey(str)) {
            return def
        }
        return map[str]
    }

    /**
     * Tries readInt, then a Double cast, then readFloat, then Integer.valueOf on the text,
     * stopping at the first that yields a number; toInt truncates toward zero, so 3.9 gives 3. An
     * absent key, a null value or a failed parse gives 0, and parse errors are logged.
     */
    fun getInt(str: String): Int {
        val router = this.uiContext as CallbackRouter
        val property = getValue(str, 0)
        val converter = router.target as ValueReader
        var result: Int? = null
        if (property != null) {
            val asInteger = converter.readInt(property)
            if (asInteger != null) {
                result = asInteger
            } else {
                val asDouble = property as? Double
                if (asDouble != null) {
                    result = asDouble.toInt()
                } else {
                    val asFloat = converter.readFloat(property)
                    if (asFloat != null) {
                        result = asFloat.toInt()
                    } else {
                        val text = converter.readString(property)
                        if (text != null) {
                            try {
                                result = Integer.valueOf(text)
                            } catch (e: Exception) {
                                ErrorLog.log(e)
                            }
                        }
                    }
                }
            }
        }
        if (result != null) {
            return result
        }
        return 0
    }

    fun getString(PATTERN: String): String? {
        return (this.uiContext as CallbackRouter).toText(getValue(PATTERN, null))
    }

    /**
     * The flag defaults to false; when it is set, the action is wrapped in ap_2 and run through
     * e0_2.N with the stored context, otherwise it is invoked at once with the caller's
     * continuation, and either result is returned.
     */
    fun callMaybeOnUiThread(action: Function1<Any?, Any?>, continuation: Continuation<Any?>): Any? {
        val flags = this.flags as qr0
        return if (flags.a(
                false,
                "gads:call_all_methods_on_ui_thread:enabled",
                ao_2.`a$7`
            ) as Boolean
        ) {
            e0_2.N(ap_2(0, action, null), this.uiContext as CoroutineContext, continuation)
        } else {
            action.invoke(continuation)
        }
    }

    /**
     * The same stored Class is passed to both urlFactory.b lookups, for File and for Uri, and to
     * d_2 itself.
     */
    override fun u(urlFactory: x): Loader {
        val clazz = this.uiContext as Class<*>
        return d_2(this.flags as Context, urlFactory.b(File::class.java, clazz),
            urlFactory.b(Uri::class.java, clazz), clazz
        )
    }
}
