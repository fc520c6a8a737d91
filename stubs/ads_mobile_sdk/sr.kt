// Stand-in for a Google Mobile Ads SDK request state (obfuscated ads_mobile_sdk.sr): its lock and refreshed fields.
package ads_mobile_sdk

import kotlinx.coroutines.sync.Mutex

open class sr {
    val h = Mutex()
    var j_2: Any? = null
    var k: Any? = null

    open fun b(): Any? = null
}
