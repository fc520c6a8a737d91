// Stand-in for the ad SDK class com.tapjoy.internal.g2_2: it only lets the mediation code run.
package com.tapjoy.internal

open class g2_2 {
    open fun b(): Any = Unit
}
