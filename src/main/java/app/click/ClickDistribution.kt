package app.click

/** How a simulated click point is spread over a view. */
enum class ClickDistribution { UNIFORM, CENTER }
