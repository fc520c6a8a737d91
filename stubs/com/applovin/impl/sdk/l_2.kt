// Stand-in for the AppLovin SDK's shrunk com.applovin.impl.sdk.l_2 (its SDK instance).
package com.applovin.impl.sdk

open class l_2
