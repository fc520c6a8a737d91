package app.core

import ul.ContextProvider

/** Providers of fixed values. */
object ValueFactory {
    @JvmStatic
    fun of(value: Any?): ContextProvider = ContextProvider { value }
}
