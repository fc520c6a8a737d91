// Stand-in for kotlinx-serialization's internal descriptor hash (hashCodeImpl) under its shrunk name a2.
package kotlinx.serialization.internal

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

object a2 {
    @JvmStatic
    fun hashCodeImpl(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
        var result = descriptor.serialName.hashCode()
        result = 31 * result + typeParams.contentHashCode()
        val elements = descriptor.elementDescriptors
        result = 31 * result + elements.fold(1) { hash, it -> 31 * hash + it.serialName.hashCode() }
        result = 31 * result + elements.fold(1) { hash, it -> 31 * hash + it.kind.hashCode() }
        return result
    }
}
