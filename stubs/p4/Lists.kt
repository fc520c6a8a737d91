// Stand-in for Guava's shrunk immutable lists (p4.u0_2 = ImmutableList with copyOf `v`, p4.e2 = its regular
// list with the empty instance `f`).
package p4

open class u0_2(@JvmField val items: List<Any?>) {
    companion object {
        @JvmStatic
        fun v(list: Collection<*>): u0_2 = u0_2(list.toList())
    }
}

class e2(items: List<Any?>) : u0_2(items), Collection<Any?> by items {
    companion object {
        @JvmField
        val f = e2(emptyList())
    }
}
