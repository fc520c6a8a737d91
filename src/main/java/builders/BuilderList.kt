/*
 * An ArrayList whose overridden add, set, remove, retain and clear methods first call
 * checkIsMutable, so once isReadOnly is set they throw UnsupportedOperationException while reads
 * still work.
 */
package builders

/** A list being built; once read-only it refuses changes (Kotlin's list builder). */
class BuilderList(capacity: Int) : java.util.ArrayList<Any?>(capacity) {
    /**
     * Starts false; checkIsMutable throws once it is true.
     */
    @JvmField
    var isReadOnly = false

    val length: Int get() = size

    /**
     * Each override calls this before changing anything, so a refused change leaves the list as it
     * was.
     */
    fun checkIsMutable() {
        if (isReadOnly) throw UnsupportedOperationException()
    }

    override fun add(element: Any?): Boolean {
        checkIsMutable()
        return super.add(element)
    }

    override fun add(index: Int, element: Any?) {
        checkIsMutable()
        super.add(index, element)
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        checkIsMutable()
        return super.addAll(elements)
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean {
        checkIsMutable()
        return super.addAll(index, elements)
    }

    override fun set(index: Int, element: Any?): Any? {
        checkIsMutable()
        return super.set(index, element)
    }

    override fun remove(element: Any?): Boolean {
        checkIsMutable()
        return super.remove(element)
    }

    override fun removeAt(index: Int): Any? {
        checkIsMutable()
        return super.removeAt(index)
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        checkIsMutable()
        return super.retainAll(elements)
    }

    override fun clear() {
        checkIsMutable()
        super.clear()
    }

    companion object {
        /**
         * One shared empty list, read-only from creation, so any overridden mutator throws instead
         * of changing what every holder sees.
         */
        @JvmField
        val EMPTY = BuilderList(0).also { it.isReadOnly = true }
    }
}
