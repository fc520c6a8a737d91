// Stand-in for the ad SDK class com.monetization.ads.mediation.banner.MediatedBannerSize: it only lets the mediation code run.
package com.monetization.ads.mediation.banner

open class MediatedBannerSize
