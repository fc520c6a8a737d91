// Stand-in for tink-android's shaded protobuf (com.google.crypto.tink.shaded.protobuf): the Java Tink used here
// takes the unshaded protobuf-java, so these names hand on to it.
package com.google.crypto.tink.shaded.protobuf

typealias ExtensionRegistryLite = com.google.protobuf.ExtensionRegistryLite

typealias InvalidProtocolBufferException = com.google.protobuf.InvalidProtocolBufferException
