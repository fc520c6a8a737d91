// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.maticoo.y: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.maticoo

open class y
