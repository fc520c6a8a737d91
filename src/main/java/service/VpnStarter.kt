package service

/** Starts the VPN with a profile; the reason tells why a quick setup did not succeed (empty when it did). */
fun interface VpnStarter {
    fun startVpn(profile: VpnProfile, reason: String)

    companion object {
        @JvmStatic
        fun start(starter: VpnStarter, profile: VpnProfile, reason: String) = starter.startVpn(profile, reason)
    }
}
