// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.mintegral.mik: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.mintegral

class mik {
}
