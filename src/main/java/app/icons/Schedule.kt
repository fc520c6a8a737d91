package app.icons

/** An element a script may schedule ("schedule" command); implemented by [ScheduledElement]. */
interface Schedule
