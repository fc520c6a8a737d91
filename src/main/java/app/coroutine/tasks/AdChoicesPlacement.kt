package app.coroutine.tasks

/** Where a native ad's AdChoices icon goes. */
enum class AdChoicesPlacement { TOP_RIGHT }
