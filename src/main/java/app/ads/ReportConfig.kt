package app.ads

/** How an [app.report.EventReporter] reports. */
enum class ReportConfig { DEFAULT }
