// Stand-in for the ad SDK class com.applovin.sdk.AppLovinAdSize: it only lets the mediation code run.
package com.applovin.sdk

class AppLovinAdSize {
}
