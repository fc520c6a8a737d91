// Stand-in for the ad SDK class io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable: it only lets the mediation code run.
package io.appmetrica.analytics.coreapi.internal.backport

fun interface FunctionWithThrowable<T, R> {
    @Throws(Throwable::class)
    fun apply(t: T): R
}
