package app.analytics

import androidx.media3.common.Player
import app.signals.AdSignalProcessor

/** The analytics collector's media-period tracker ([signals]) and the [player] it watches. */
class AnalyticsHub(@JvmField val signals: AdSignalProcessor, @JvmField val player: Player)
