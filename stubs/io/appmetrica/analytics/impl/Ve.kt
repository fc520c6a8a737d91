// Stand-in for the ad SDK class io.appmetrica.analytics.impl.Ve: it only lets the mediation code run.
package io.appmetrica.analytics.impl

interface Ve {
    fun a(): Boolean
}
