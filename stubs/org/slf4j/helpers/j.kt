// Stand-in for a shrunk BidMachine helper under an R8 name (org.slf4j.helpers.j, not the slf4j API): u maps an
// MRAID error to the ad error BidMachine reports; here the error is handed on as it is. f and g are kotlinx-serialization's
// buildSerialDescriptor, which R8 merged into the same name.
package org.slf4j.helpers

object j {
    @JvmStatic
    fun u(error: Any?): Any? = error

    /** kotlinx-serialization's buildSerialDescriptor under this shrunk name, the builder step handed a [jn.DescriptorBuilder]. */
    @JvmStatic
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    fun f(serialName: String, kind: kotlinx.serialization.descriptors.SerialKind, typeParameters: Array<kotlinx.serialization.descriptors.SerialDescriptor>, builder: (Any?) -> Any?) =
        kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *typeParameters) { builder(jn.DescriptorBuilder(this)) }

    @JvmStatic
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    fun g(serialName: String, kind: kotlinx.serialization.descriptors.SerialKind, typeParameters: Array<kotlinx.serialization.descriptors.SerialDescriptor>) =
        kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *typeParameters)
}
