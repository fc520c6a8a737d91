// Stand-in for the AppLovin SDK's AppLovinPostbackListener.
package com.applovin.sdk

interface AppLovinPostbackListener {
    fun onPostbackSuccess(url: String)
    fun onPostbackFailure(url: String, errorCode: Int)
}
