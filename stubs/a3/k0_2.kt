// Stand-in for the Mobile Ads SDK's prewarm worker (obfuscated a3.k0_2, kind 20): one worker coroutine of the loader.
package a3

import kotlinx.coroutines.CoroutineScope

class k0_2(val loader: Any?, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}
