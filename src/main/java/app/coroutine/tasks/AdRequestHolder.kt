package app.coroutine.tasks

/** A request builder that can hand itself on for chained calls. */
interface AdRequestHolder
