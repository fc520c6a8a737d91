// Stand-in for the ad SDK class com.my.target.instreamads.InstreamAudioAd: it only lets the mediation code run.
package com.my.target.instreamads

open class InstreamAudioAd {
    open fun a(p0: com.my.target.u6_2?, p1: com.my.target.s_2?): Unit = Unit
}
