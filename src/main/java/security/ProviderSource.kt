package security

/** Gives an instance on each get. */
interface ProviderSource {
    fun get(): Any?
}
