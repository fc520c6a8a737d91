package app.core

import app.ads2.LazyProvider as ContextProvider

/** Providers of fixed values. */
object ValueFactory {
    @JvmStatic
    fun of(value: Any?): ContextProvider = ContextProvider { value }
}
