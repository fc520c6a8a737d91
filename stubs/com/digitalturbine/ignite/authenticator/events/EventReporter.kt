// Stand-in for Digital Turbine Ignite's event reporter (nothing is reported here).
package com.digitalturbine.ignite.authenticator.events

enum class EventType { ONE_DT_GENERAL_ERROR }

object EventReporter {
    @JvmStatic
    fun report(type: EventType, error: Throwable) {}
}
