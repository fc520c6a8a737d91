// Stand-in for kotlinx-serialization's SerialDescriptor under its shrunk name jn.Descriptor.
package jn

typealias Descriptor = kotlinx.serialization.descriptors.SerialDescriptor
