package ads.ui

import ads_mobile_sdk.im3
import kotlinx.coroutines.CoroutineScope

/** A step on a cached value chosen by [kind]: 4 stores the user agent [value] in the provider [target]. */
class CacheFetcher(val target: Any?, val value: Any?, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            4 -> (target as im3).userAgent = value as String
        }
        return Unit
    }
}
