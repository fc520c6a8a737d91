/*
 * Maps each list element through a function into a new list.
 */
package collect

object ListTransforms {
    @JvmStatic
    fun transform(values: List<Any?>, function: (Any?) -> Any?): List<Any?> = values.map(function)
}
