// Stand-in for a shrunk work runtime (l2.v_2): a() is its instance; d.a schedules a named unique work (recorded).
package l2

class v_2 {
    @JvmField val d = Scheduler()

    class Scheduler {
        val scheduled = ArrayList<Pair<String, Int>>()

        fun a(name: String, attempt: Int) {
            scheduled.add(name to attempt)
        }
    }

    companion object {
        private val INSTANCE = v_2()

        @JvmStatic
        fun a() = INSTANCE
    }
}
