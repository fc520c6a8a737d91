package state

/** The events an ad's state tracks once each. */
enum class AdEvent { Finished, Clicked, Expired }
