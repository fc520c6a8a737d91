/*
 * Module collector whose contextual registration ignores every class and serializer.
 */
package serialization

import kotlin.reflect.KClass

class EmptyCollector : ModuleCollector() {
    override fun contextual(
        kClass: KClass<*>,
        typeArgumentsSerializers: List<*>,
    ) {
    }
}
