package portcheck

/** What the port decision found for the PayDirect listener. */
enum class PortOutcome {
    OPENED,
    NO_VPN,
    UNSUPPORTED,
    LISTENER_UNAVAILABLE;

    fun describe(): String = name.lowercase()
}
