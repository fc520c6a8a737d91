// Stand-in for kotlin.Unit under its shrunk name vl.Done (INSTANCE).
package vl

object Done {
    @JvmField val INSTANCE = Unit
}
