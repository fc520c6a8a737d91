// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.pangle.o_2: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.pangle

open class o_2
