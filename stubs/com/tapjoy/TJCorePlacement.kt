// Stand-in for the ad SDK class com.tapjoy.TJCorePlacement: it only lets the mediation code run.
package com.tapjoy

open class TJCorePlacement {
    open fun b(): Any = Unit
}
