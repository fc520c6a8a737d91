package service

/** The VPN profile a start uses. */
class VpnProfile(val name: String)
