package app.persistence

/** Maps a store query's result (a cursor) to a value. */
interface StoreFunction {
    fun apply(input: Any?): Any?
}
