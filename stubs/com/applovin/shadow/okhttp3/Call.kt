// Stand-in for the ad SDK class com.applovin.shadow.okhttp3.Call: it only lets the mediation code run.
package com.applovin.shadow.okhttp3

open class Call
