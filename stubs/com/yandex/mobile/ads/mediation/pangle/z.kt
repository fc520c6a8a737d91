// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.pangle.z: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.pangle

open class z
