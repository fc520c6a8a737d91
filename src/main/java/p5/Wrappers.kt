package p5

import app.ads2.LazyProvider as ContextProvider

/** Wraps providers. */
object Wrappers {
    /** A provider that asks [provider] once and then gives the same value. */
    @JvmStatic
    fun wrap(provider: ContextProvider): ContextProvider {
        val value by lazy { provider.get() }
        return ContextProvider { value }
    }
}
