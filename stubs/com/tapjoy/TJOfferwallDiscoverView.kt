// Stand-in for the ad SDK class com.tapjoy.TJOfferwallDiscoverView: it only lets the mediation code run.
package com.tapjoy

open class TJOfferwallDiscoverView {
    open fun a(): Any = Unit
}
