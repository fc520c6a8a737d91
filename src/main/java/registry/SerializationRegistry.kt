package registry

/** Tink's serialization types and their parsers and serializers. */
typealias ParametersSerialization = com.google.crypto.tink.internal.ProtoParametersSerialization
typealias KeySerialization = com.google.crypto.tink.internal.ProtoKeySerialization
typealias ParametersParser = com.google.crypto.tink.internal.ParametersParser<*>
typealias ParametersSerializer = com.google.crypto.tink.internal.ParametersSerializer<*, *>
typealias KeyParser = com.google.crypto.tink.internal.KeyParser<*>
typealias KeySerializer = com.google.crypto.tink.internal.KeySerializer<*, *>

/** Parsers and serializers, each map keyed by a [ParserIndex] or [SerializerIndex]. */
class SerializationRegistry {
    @JvmField val parametersSerializers = HashMap<Any?, Any?>()
    @JvmField val parametersParsers = HashMap<Any?, Any?>()
    @JvmField val keySerializers = HashMap<Any?, Any?>()
    @JvmField val keyParsers = HashMap<Any?, Any?>()
}

/** A parser's key: the serialization type and the object identifier it reads. */
data class ParserIndex(val serializationClass: Class<*>, val objectIdentifier: Any?)

/** A serializer's key: the class it serializes and the serialization type it makes. */
data class SerializerIndex(val objectClass: Class<*>, val serializationClass: Class<*>)
