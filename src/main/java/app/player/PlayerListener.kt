package app.player

import app.analytics.AnalyticsHub

/** Hands the player's queue updates to [hub]. */
class PlayerListener(@JvmField val hub: AnalyticsHub)
