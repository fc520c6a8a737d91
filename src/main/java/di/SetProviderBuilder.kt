package di

import app.ads2.LazyProvider

/** Builds a provider of the set of its providers' values. */
class SetProviderBuilder(expectedSize: Int) {
    private val providers = ArrayList<LazyProvider>(expectedSize)

    fun addProvider(provider: Any?): SetProviderBuilder {
        providers.add(provider as LazyProvider)
        return this
    }

    fun build(): LazyProvider = LazyProvider { providers.mapTo(LinkedHashSet()) { it.get() } }
}
