/*
 * Turns a string key into a value by passing it to AdapterDataReader.read, together with the
 * JsonObject in the shared reference.
 */
package app.ads2

import com.google.gson.JsonObject
import java.util.function.UnaryOperator
import kotlin.jvm.internal.Ref

class AdapterDataMapper(private val adapterData: Ref.ObjectRef<*>) : UnaryOperator<Any?> {
    override fun apply(any: Any?): Any? {
        val str = any as String
        // The reference's element is read on every call, so a JsonObject stored there later is the
        // one used; a non-String key or a non-JsonObject element throws ClassCastException.
        return AdapterDataReader.read(adapterData.element as JsonObject, str)
    }
}
