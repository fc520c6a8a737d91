// Stand-ins for shrunk media3 player parts (aj): the player's command check (m_2.h) and a click action (f0_2); they do nothing.
package aj

open class m_2 {
    open fun h(command: Int): Boolean {
        return false
    }
}

class f0_2 {
    fun invoke() {}
}
