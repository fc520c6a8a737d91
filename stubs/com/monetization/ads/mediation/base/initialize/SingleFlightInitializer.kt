// Stand-in for the ad SDK class com.monetization.ads.mediation.base.initialize.SingleFlightInitializer: it only lets the mediation code run.
package com.monetization.ads.mediation.base.initialize

open class SingleFlightInitializer {
    open class RunPlan {
        open class Lead
    }

    open class Result

    companion object {
        @JvmStatic
        fun a(p0: com.monetization.ads.mediation.base.initialize.SingleFlightInitializer?, p1: com.monetization.ads.mediation.base.initialize.SingleFlightInitializer.RunPlan.Lead?, p2: com.monetization.ads.mediation.base.initialize.SingleFlightInitializer.Result?): Any = Unit
    }
}
