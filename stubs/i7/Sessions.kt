// Stand-ins for Firebase Sessions (obfuscated i7): the sessions component (p_2) with its FirebaseApp (a)
// and settings (b), and the lifecycle listener adapter (o_2).
package i7

class p_2(val a: App, val b: Settings) {
    class App {
        val j = ArrayList<Any?>()

        /** Checks the app is not deleted. */
        fun a() {}
    }

    class Settings(val a: Source, val b: Source) {
        /** Refreshes the settings. */
        fun b() {}
    }

    class Source(private val enabled: Boolean?) {
        fun c(): Boolean? = enabled
    }
}

class o_2(val listener: Any?)
