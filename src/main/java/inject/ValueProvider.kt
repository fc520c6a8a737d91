package inject

/** Supplies a value (a dependency) on each [get]. */
interface ValueProvider {
    fun get(): Any?
}

typealias InstanceProvider = ValueProvider
