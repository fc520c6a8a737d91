// Stand-in for the Appnext SDK's NativeAd.
package com.appnext.nativeads

open class NativeAd
