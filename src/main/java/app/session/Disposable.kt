package app.session

/** Something that frees what it holds. */
fun interface Disposable {
    fun dispose()
}

/** Two resources released together. */
class ResourcePair(@JvmField val first: Any?, @JvmField val second: Any?)
