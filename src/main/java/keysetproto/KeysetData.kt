/*
 * Gives Tink's Keyset protobuf message the name KeysetData here.
 */
package keysetproto

typealias KeysetData = com.google.crypto.tink.proto.Keyset
