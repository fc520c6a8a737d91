// Stand-in for Tink's shrunk Bytes (p5.a_2): a = the bytes.
package p5

class a_2(@JvmField val a: ByteArray)
