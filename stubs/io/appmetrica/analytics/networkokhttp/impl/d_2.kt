// Stand-in for the ad SDK class io.appmetrica.analytics.networkokhttp.impl.d_2: it only lets the mediation code run.
package io.appmetrica.analytics.networkokhttp.impl

open class d_2
