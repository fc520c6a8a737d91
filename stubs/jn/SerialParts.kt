// Stand-in for kotlinx-serialization descriptor parts under their shrunk names in jn: c_2.a
// PolymorphicKind.OPEN, ConsentCallback.INSTANCE SerialKind.CONTEXTUAL, DescriptorBuilder the class-descriptor
// builder, b_2 the context descriptor (serial name with the class), h a descriptor with its type parameters (k),
// ReportAction a descriptor's element names and descriptors.
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)

package jn

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlin.reflect.KClass

object c_2 {
    @JvmField val a: SerialKind = PolymorphicKind.OPEN
}

object ConsentCallback {
    @JvmField val INSTANCE: SerialKind = SerialKind.CONTEXTUAL
}

class DescriptorBuilder(val builder: ClassSerialDescriptorBuilder) {
    var annotations: List<Annotation>
        get() = builder.annotations
        set(value) {
            builder.annotations = value
        }

    companion object {
        @JvmStatic
        fun element(builder: DescriptorBuilder, name: String, descriptor: SerialDescriptor) = builder.builder.element(name, descriptor)
    }
}

class b_2(private val original: SerialDescriptor, @JvmField val kClass: KClass<*>) : SerialDescriptor by original {
    override val serialName = "${original.serialName}<${kClass.simpleName}>"
}

class h(private val original: SerialDescriptor, @JvmField val k: Array<SerialDescriptor>) : SerialDescriptor by original

class ReportAction(@JvmField val elementNames: Array<String>, @JvmField val elementDescriptors: Array<SerialDescriptor>)
