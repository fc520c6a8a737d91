// Stand-in for a shrunk work scheduler (k6.b_2): its work manager names unique work by priority.
package k6

class b_2(@JvmField val h: WorkManagerHolder)

class WorkManagerHolder(@JvmField val a: WorkNames)

fun interface WorkNames {
    fun b(priority: i2.d_2): String
}
