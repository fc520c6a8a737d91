package builders

/** A list being built; once read-only it refuses changes (Kotlin's list builder). */
class BuilderList(capacity: Int) : java.util.ArrayList<Any?>(capacity) {
    @JvmField
    var isReadOnly = false

    val length: Int get() = size

    fun checkIsMutable() {
        if (isReadOnly) throw UnsupportedOperationException()
    }

    override fun add(element: Any?): Boolean {
        checkIsMutable()
        return super.add(element)
    }

    companion object {
        @JvmField
        val EMPTY = BuilderList(0).also { it.isReadOnly = true }
    }
}
