// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.applovin.aln: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.applovin

class aln {
}
