// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.google.r1_2: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.google

open class r1_2
