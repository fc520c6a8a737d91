// Stand-in for a shrunk work runtime (l2.v_2): a() is its instance; d.a schedules a named unique work (here nothing).
package l2

class v_2 {
    @JvmField val d = Scheduler()

    class Scheduler {
        fun a(name: String, attempt: Int) {}
    }

    companion object {
        private val INSTANCE = v_2()

        @JvmStatic
        fun a() = INSTANCE
    }
}
