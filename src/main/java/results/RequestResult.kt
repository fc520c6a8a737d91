package results

/** A request's result value, delivered when the request itself gives none. */
interface RequestResult
