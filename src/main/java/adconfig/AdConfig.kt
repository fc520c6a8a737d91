package adconfig

/** The ad unit a load is for. */
class AdUnitConfig(val adUnitId: String)

/** How an ad is shown once loaded. */
class AdDisplayOptions
