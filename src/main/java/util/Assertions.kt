/*
 * Static precondition helpers over Kotlin's require and check. Argument checks throw
 * IllegalArgumentException, checkState and checkStateNotNull throw IllegalStateException, and
 * checkNotNull throws NullPointerException. Each not-null check returns its value.
 */
package util

object Assertions {
    @JvmStatic
    fun checkArgument(expression: Boolean) = require(expression)

    @JvmStatic
    fun checkArgument(expression: Boolean, message: Any) = require(expression) { message }

    @JvmStatic
    fun checkArgumentWithMessage(expression: Boolean, message: Any) = require(expression) { message }

    @JvmStatic
    fun <T> checkStateNotNull(value: T?): T = kotlin.checkNotNull(value)

    @JvmStatic
    fun checkState(expression: Boolean) = check(expression)

    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()

    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
