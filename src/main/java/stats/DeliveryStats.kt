package stats

/** Delivery statistics: version, scene count, first/last times and the two durations. */
data class DeliveryStats(val ver: Int, val scn: Int, val fst: Long, val lst: Long, val csd: Long, val lsd: Long)
