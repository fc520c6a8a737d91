/*
 * Applies entries from the inherited uiContext map only when flags h and j are both set and sizes
 * g and i both match bounds d, launching one coroutine per entry.
 */
package app.ads2

import ads.config.ConfigStore
import ads_mobile_sdk.nn3
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

class MapBoundsAdapter(
    scope: CoroutineScope,
    observable: Map<*, *>,
) : ConfigStore(scope, observable), BoundsAware {
    override suspend fun applyWithBounds(nn: nn3) {
        val bounds = nn.d
        val p = nn.i
        val s = nn.g
        val i = bounds.width()
        val j = bounds.height()
        var k = nn.h
        // k stays true only if h was set and g matches d; for example, d of 100×50 and g of 100×40
        // clear k, so nothing launches.
        if (k && s.height() != j || s.width() != i) {
            k = false
        }
        var l = nn.j
        if (!l || p.height() != j || p.width() != i) {
            l = false
        }
        if (k && l) {
            (uiContext as Map<*, *>).forEach { (key, value) ->
                val entry = tn.d_2(key as String, value, null, 14)
                wm.e0_2.A(flags as CoroutineScope, EmptyCoroutineContext, null, an.f(entry, null), 2)
            }
        }
    }
}
