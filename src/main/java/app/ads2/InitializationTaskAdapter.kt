/*
 * Passes the initialization task provider to l61, always with false.
 */
package app.ads2

import ads_mobile_sdk.l61

class InitializationTaskAdapter(initializationTaskProvider: LazyProvider) :
    l61(initializationTaskProvider, false)
