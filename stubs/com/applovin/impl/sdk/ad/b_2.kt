// Stand-in for the AppLovin SDK's shrunk ad class com.applovin.impl.sdk.ad.b_2.
package com.applovin.impl.sdk.ad

open class b_2
