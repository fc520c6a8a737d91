// Stand-in for the ad SDK class com.monetization.ads.mediation.banner.MediatedBannerAdapter: it only lets the mediation code run.
package com.monetization.ads.mediation.banner

class MediatedBannerAdapter {
    interface MediatedBannerAdapterListener
}
