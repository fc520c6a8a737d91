package pn

/** What the tunnel service's notification actions ask for. */
enum class ServiceAction {
    STOP,
}
