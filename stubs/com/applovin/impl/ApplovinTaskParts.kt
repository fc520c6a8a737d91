// Stand-in for the AppLovin SDK's shrunk classes com.applovin.impl.a1_2, w0_2, g1_2, h1_2, i2_2, h2_2, k4_2, g3_2,
// i, q7_2, s8 (and q8.d in ApplovinParts.kt): the statics do nothing.
package com.applovin.impl

import android.app.Activity
import android.view.View
import android.webkit.WebView
import androidx.browser.customtabs.CustomTabsSession

open class w0_2
open class h1_2
open class h2_2
open class g3_2
open class i

open class a1_2 {
    companion object {
        @JvmStatic
        fun b(a: a1_2?, w: w0_2?, activity: Activity?) {}
    }
}

open class g1_2 {
    companion object {
        @JvmStatic
        fun b(g: g1_2?, h: h1_2?, session: CustomTabsSession?) {}

        @JvmStatic
        fun a(g: g1_2?, list: List<*>?, session: CustomTabsSession?) {}
    }
}

open class i2_2 {
    companion object {
        @JvmStatic
        fun b(i: i2_2?, h: h2_2?, list: List<*>?) {}
    }
}

open class k4_2 {
    companion object {
        @JvmStatic
        fun f(k: k4_2?, view: View?, list: List<*>?) {}

        @JvmStatic
        fun a(k: k4_2?, url: String?, then: Runnable?) {}
    }
}

open class q7_2 {
    companion object {
        @JvmStatic
        fun b(sdk: com.applovin.impl.sdk.l_2?, tag: String?, ad: com.applovin.impl.sdk.ad.b_2?) {}
    }
}

open class s8 {
    companion object {
        @JvmStatic
        fun b(view: WebView?, url: String?, x: x4_2?) {}
    }
}
