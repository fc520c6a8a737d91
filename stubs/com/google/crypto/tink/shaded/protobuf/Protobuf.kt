// Stand-in for tink-android's shaded protobuf (com.google.crypto.tink.shaded.protobuf): the Java Tink used here
// takes the unshaded protobuf-java, so these names hand on to it (t_2.a: the empty extension registry).
package com.google.crypto.tink.shaded.protobuf

typealias ExtensionRegistryLite = com.google.protobuf.ExtensionRegistryLite

typealias InvalidProtocolBufferException = com.google.protobuf.InvalidProtocolBufferException

/** The empty extension registry (`a`). */
object t_2 {
    @JvmStatic
    fun a(): ExtensionRegistryLite = ExtensionRegistryLite.getEmptyRegistry()
}
