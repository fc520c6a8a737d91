// Stand-in for the ad SDK class io.appmetrica.analytics.impl.s2_2: it only lets the mediation code run.
package io.appmetrica.analytics.impl

open class s2_2
