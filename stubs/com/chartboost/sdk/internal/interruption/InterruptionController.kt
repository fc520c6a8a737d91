// Stand-in for the Chartboost SDK's InterruptionController: its shrunk statics do nothing.
package com.chartboost.sdk.internal.interruption

import java.lang.ref.WeakReference

object InterruptionController {
    @JvmStatic
    fun a(controller: com.chartboost.sdk.impl.xa?, activity: WeakReference<*>?): Any = Unit

    @JvmStatic
    fun a(controller: com.chartboost.sdk.impl.x6_2?, activity: WeakReference<*>?): Any = Unit
}
