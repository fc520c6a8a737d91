// Stand-in for the AppLovin SDK's shrunk postback request com.applovin.impl.sdk.network.e.
package com.applovin.impl.sdk.network

open class e
