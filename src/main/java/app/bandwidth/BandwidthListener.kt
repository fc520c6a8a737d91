package app.bandwidth

/** Listens for network-type changes on behalf of [meter]. */
class BandwidthListener(@JvmField val meter: BandwidthMeter)
