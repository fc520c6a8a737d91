package strings

object StringConcat {
    /** [first] + [a] + [second] + [b]. */
    @JvmStatic
    fun concatInts(a: Int, b: Int, first: String, second: String): String = first + a + second + b
}
