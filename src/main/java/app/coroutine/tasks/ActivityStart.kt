package app.coroutine.tasks

/** Why an activity failed to start. */
enum class ActivityStartError {
    APP_NOT_FOREGROUND,
}

/** An activity start failure: its reason, message and cause. */
class ActivityStartFailure(@JvmField val error: ActivityStartError, @JvmField val message: String, @JvmField val cause: Throwable?)
