package app.service

import kotlinx.coroutines.flow.StateFlow

enum class ServiceMode { GENERAL }

/** A service state; [config] holds its configuration. */
class ServiceState(val config: StateFlow<Any?>)

/** Keeps the service in step with the latest [state]. */
class ServiceController {
    @Volatile
    var state: ServiceState? = null

    /** Set when a refresh is wanted with the next state. */
    @Volatile
    var pendingRefresh = false

    /** The configuration and mode last applied. */
    @Volatile
    var applied: Pair<Any?, ServiceMode>? = null
        private set

    /** Counts the refreshes. */
    @Volatile
    var refreshes = 0
        private set

    fun refresh() {
        refreshes++
    }

    companion object {
        @JvmStatic
        fun update(controller: ServiceController, config: Any?, mode: ServiceMode) {
            controller.applied = Pair(config, mode)
        }
    }
}
