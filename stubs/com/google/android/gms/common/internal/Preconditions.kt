// Stand-in for Google Play services' Preconditions (play-services-basement, not on Maven Central).
package com.google.android.gms.common.internal

object Preconditions {
    @JvmStatic
    fun <T> checkNotNull(reference: T?): T = reference ?: throw NullPointerException("null reference")

    @JvmStatic
    fun checkState(expression: Boolean) = check(expression)
}
