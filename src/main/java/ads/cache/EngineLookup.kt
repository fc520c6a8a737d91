package ads.cache

/** Looks up a crypto engine by algorithm name. */
interface EngineLookup {
    fun lookupValue(name: String?): Any?
}
