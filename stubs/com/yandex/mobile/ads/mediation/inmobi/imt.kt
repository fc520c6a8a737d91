// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.inmobi.imt: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.inmobi

open class imt
