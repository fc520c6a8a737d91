// Stand-in for Firebase Sessions' subscriber registry (obfuscated j7.c_2.a): the subscribers by name.
package j7

object c_2 {
    @JvmField
    val a = Registry()

    class Registry {
        val subscribers = LinkedHashMap<Any?, Any?>()

        fun b(): Any = subscribers
    }
}
