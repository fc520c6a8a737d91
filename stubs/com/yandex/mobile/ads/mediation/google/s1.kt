// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.google.s1: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.google

open class s1
