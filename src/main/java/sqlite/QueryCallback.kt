/*
 * Reports a query's outcome: either its result detail, or the failing input with an id.
 */
package sqlite

interface QueryCallback {
    fun onQueryResult(detail: Any?)

    fun onQueryError(input: Any?, id: String)
}
