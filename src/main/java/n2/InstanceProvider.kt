package n2

/** Gives an instance. */
interface InstanceProvider {
    fun get(): Any
}
