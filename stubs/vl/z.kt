// Stand-in for kotlin.Unit under its shrunk name vl.z (a: the instance).
package vl

object z {
    @JvmField val a = Unit
}
