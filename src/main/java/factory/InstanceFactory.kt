package factory

/** Makes one value on demand. */
interface InstanceFactory {
    fun get(): Any?
}
