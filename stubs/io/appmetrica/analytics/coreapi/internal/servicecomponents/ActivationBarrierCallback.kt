// Stand-in for the ad SDK class io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback: it only lets the mediation code run.
package io.appmetrica.analytics.coreapi.internal.servicecomponents

fun interface ActivationBarrierCallback {
    fun onWaitFinished()
}
