// Stand-in for Digital Turbine Ignite's event reporter: it keeps the events reported.
package com.digitalturbine.ignite.authenticator.events

enum class EventType { ONE_DT_GENERAL_ERROR }

object EventReporter {
    val reported = ArrayList<Pair<EventType, Throwable>>()

    @JvmStatic
    fun report(type: EventType, error: Throwable) {
        reported.add(type to error)
    }
}
