package util

object Util {
    /**
     * The index of the first element >= [value] in the sorted [array] (the last equal one when
     * [inclusive] is false, the one after it); array.size when there is none.
     */
    @JvmStatic
    fun binarySearchCeil(array: LongArray, value: Long, inclusive: Boolean): Int {
        var index = java.util.Arrays.binarySearch(array, value)
        if (index < 0) return index.inv()
        while (index + 1 < array.size && array[index + 1] == value) index++
        return if (inclusive) index else index + 1
    }
}
