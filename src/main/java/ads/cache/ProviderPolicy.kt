package ads.cache

/** Picks the security provider an engine comes from. */
interface ProviderPolicy {
    fun getSecureProvider(providerNames: String): Any
}
