// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.mytarget.b_2: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.mytarget

open class b_2
