/*
 * Creates or looks up one value tied to a ProbeTask, chosen by kind: a stats collector, the id of
 * the current phase's view (null without a view), a system event handler, or an event reporter.
 */
package app.ads

import app.report.EventReporter
import app.stats.StatsCollector

// Supplier whose value is selected by [kind].
class ValueSupplier(
  val owner: ProbeTask,
  val kind: Int
) : () -> Any? {
  override fun invoke(): Any? = when (kind) {
    0 -> {
      val s = owner
      StatsCollector(s.applicationContext, s.reporter.value)
    }

    1 -> owner.phase().view?.id
    2 -> {
      val tracker = owner
      SystemEventHandler(tracker, tracker.channel("system"))
    }

    else -> {
      val self = owner
      val component = self.component
      EventReporter(ReportConfig.DEFAULT, component.config(), component.dispatcher)
    }
  }
}
