// Stand-in for a Firebase Sessions subscriber (obfuscated d6.k_2): a.b() tells whether data collection is on.
package d6

class k_2(enabled: Boolean) {
    val a = Flag(enabled)

    class Flag(private val on: Boolean) {
        fun b(): Boolean = on
    }
}
