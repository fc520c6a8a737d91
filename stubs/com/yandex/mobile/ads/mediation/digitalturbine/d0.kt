// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.digitalturbine.d0: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.digitalturbine

open class d0
