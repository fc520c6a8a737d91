/*
 * Coroutine scope whose lifetime is tied to one AdState: it cancels itself when that state is
 * destroyed, or right away if the state was already destroyed at construction.
 */
package ads.state

import dispatch.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class AdStateScope(
    val adState: AdState,
    coroutineDispatchers: CoroutineDispatchers,
) : CoroutineScope, AdStateListener {

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings. This is declared before
     * init, so it is set by the time init may call cancel().
     */
    override val coroutineContext =
        SupervisorJob() + coroutineDispatchers.scopeDispatcher()

    override fun onStateEvent(source: AdState, event: AdStateEvent) {

        when {
            // Checking the source ignores Destroyed events from any other state this listener
            // might receive.
            event == AdStateEvent.Destroyed &&
                    adState == source -> {
                cancel()
                // Removal happens while notifyListeners iterates a copy, so the loop stays valid.
                synchronized(source.listeners) {
                    source.listeners.remove(this)
                }
            }
        }
    }

    init {
        if (adState.destroyed.get()) {
            cancel()
        } else {
            adState.addListener(this)
        }
    }
}
