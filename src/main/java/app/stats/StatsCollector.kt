package app.stats

import android.content.Context
import app.report.EventReporter

/** Collects an ad phase's statistics and hands them to [reporter]. */
class StatsCollector(val context: Context?, val reporter: EventReporter)
