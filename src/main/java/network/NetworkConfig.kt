package network

object NetworkConfig {
    /** Whether ads may be shown while offline. */
    @JvmStatic
    var showWithoutInternet = false
}
