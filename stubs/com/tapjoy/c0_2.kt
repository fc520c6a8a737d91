// Stand-in for the ad SDK class com.tapjoy.c0_2: it only lets the mediation code run.
package com.tapjoy

open class c0_2 {
    open fun a(): Any = Unit
}
