package app.core

/** The engine's run() task, the same interface as [app.icons.Task]. */
typealias Task = app.icons.Task
