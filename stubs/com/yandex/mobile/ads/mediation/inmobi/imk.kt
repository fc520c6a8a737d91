// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.inmobi.imk: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.inmobi

open class imk
