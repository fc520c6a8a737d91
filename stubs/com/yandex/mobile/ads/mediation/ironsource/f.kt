// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.ironsource.f: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.ironsource

open class f
