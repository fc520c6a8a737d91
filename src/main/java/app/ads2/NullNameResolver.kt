package app.ads2

class NullNameResolver : NameResolver {
    /**
     * Returns null for every name, including an empty one.
     */
    override fun findByName(name: String): NamedEntry? = null
}
