// Stand-in for the AppLovin MAX SDK's MaxAd and MaxError.
package com.applovin.mediation

interface MaxAd

interface MaxError {
    val code: Int
    val message: String?
}
