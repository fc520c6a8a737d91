package app.report

/** How a previous process ended: its [reason] code and [description]. */
class ExitRecord(@JvmField val reason: Int, @JvmField val description: String?)
