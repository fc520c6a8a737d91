/*
 * AdState that builds its AdStateScope only on the first access to scope.
 */
package ads.state

import dispatch.CoroutineDispatchers
import kotlin.LazyThreadSafetyMode.PUBLICATION

class ScopedAdState(
    parent: String,
    val coroutineDispatchers: CoroutineDispatchers,
) : AdState(parent) {
    /**
     * With PUBLICATION mode, racing first accesses may each run the initializer, but all of them
     * read one stored scope.
     */
    val scopeLazy = lazy(PUBLICATION) {
        AdStateScope(
            adState = this,
            coroutineDispatchers
        )
    }
    val scope by scopeLazy
}
