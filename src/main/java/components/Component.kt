package components

/** A dependency of a component on the class it needs. */
class Dependency(@JvmField val type: Class<*>, @JvmField val required: Boolean) {
    companion object {
        @JvmStatic
        fun <T> required(type: Class<*>) = Dependency(type, true)
    }
}

/** A registered component: the class it provides, its type, dependencies and factory. */
class Component<T>(
    @JvmField val provided: Class<*>,
    @JvmField val type: Int,
    @JvmField val dependencies: List<Dependency>,
    @JvmField val factory: Any?,
) {
    class Builder<T>(private val provided: Class<*>) {
        @JvmField var type = 0
        @JvmField var factory: Any? = null
        private val dependencies = ArrayList<Dependency>()

        fun add(dependency: Dependency) = apply { dependencies.add(dependency) }

        fun build(): Component<T> = Component(provided, type, dependencies.toList(), checkNotNull(factory) { "Missing required property: factory." })
    }

    companion object {
        @JvmStatic
        fun <T> builder(provided: Class<*>) = Builder<T>(provided)
    }
}
