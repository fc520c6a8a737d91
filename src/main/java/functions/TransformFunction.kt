package functions

/** A value-to-value function chosen by kind: 1 gives the simple name of the value's class. */
class TransformFunction(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> value?.javaClass?.simpleName
        else -> value
    }
}
