// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.applovin.j: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.applovin

class j {
}
