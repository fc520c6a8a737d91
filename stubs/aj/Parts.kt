// Stand-ins for shrunk media3 player parts (aj): the player's command check (m_2.h) and a click action (f0_2); they record.
package aj

open class m_2 {
    val asked = mutableListOf<Int>()

    open fun h(command: Int): Boolean {
        asked.add(command)
        return false
    }
}

class f0_2 {
    var runs = 0

    fun invoke() {
        runs++
    }
}
