package serialization

import kotlin.reflect.KClass

/** Receives a serializers module's registrations. */
abstract class ModuleCollector {
    abstract fun contextual(kClass: KClass<*>, typeArgumentsSerializers: List<*>)
}
