// Stand-in for a CameraX zoom callback under the shrunk name zd.o_2 (takes a zoom ratio or an int).
package zd

open class o_2 {
    open fun invoke(p0: Any?): Any = Unit
}
