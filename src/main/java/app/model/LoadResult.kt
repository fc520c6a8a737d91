package app.model

/** The result of an ad load: loaded, or failed with [error]. */
class LoadResult(val error: ElementError? = null)
