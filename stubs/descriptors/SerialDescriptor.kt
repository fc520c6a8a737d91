// Stand-in name for kotlinx-serialization's SerialDescriptor under a renamed package (descriptors).
package descriptors

typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
