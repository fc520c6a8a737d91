package app.ads2

/** The result of an SDK step: a value (`hv0`) or a failure (`av0`). */
interface SuspendResult
