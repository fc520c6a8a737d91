package priority

/** An upload's priority. */
enum class Priority { DEFAULT, VERY_LOW, HIGHEST }

object PriorityCodes {
    /** The stored code of a priority: DEFAULT 0, VERY_LOW 1, HIGHEST 2. */
    @JvmStatic
    fun toInt(priority: Priority): Int = priority.ordinal
}
