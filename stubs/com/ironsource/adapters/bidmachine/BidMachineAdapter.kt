// Stand-in for ironSource's BidMachine network adapter (com.ironsource.adapters.bidmachine): its listeners
// map a BidMachine load error to an adapter error type (no fill for BidMachine's no-fill code).
package com.ironsource.adapters.bidmachine

import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import handlers.AdError2

object BidMachineAdapter {
    @JvmStatic
    fun getLoadErrorType(error: AdError2): AdapterErrorType =
        if (error.code == AdError2.NoFill.code) AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL else AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL
}
