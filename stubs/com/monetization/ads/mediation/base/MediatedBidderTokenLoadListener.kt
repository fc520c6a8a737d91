// Stand-in for the ad SDK class com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener: it only lets the mediation code run.
package com.monetization.ads.mediation.base

open class MediatedBidderTokenLoadListener
