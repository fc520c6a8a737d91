package scanner

/** Receives a camera permission request's outcome. */
interface PermissionResult {
    fun success(granted: Any?)

    fun error(details: Any?, code: String, message: String)
}
