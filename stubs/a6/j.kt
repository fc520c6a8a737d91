// Stand-in for a shrunk callback holder (obfuscated a6.j): c is what it was made with, kind its role.
package a6

class j(@JvmField val c: Any?, val kind: Int)
