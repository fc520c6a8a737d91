package factory

/** A component factory that gives the one [value]. */
class ComponentFactory(private val value: Any?) : inject.ValueProvider {
    override fun get(): Any? = value
}
