/*
 * Checks whether text is empty or holds only whitespace.
 */
package textutil

object TextChecks {
    @JvmStatic
    fun isBlank(text: CharSequence) = text.isBlank()
}
