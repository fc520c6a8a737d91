// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.digitalturbine.dtp: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.digitalturbine

open class dtp
