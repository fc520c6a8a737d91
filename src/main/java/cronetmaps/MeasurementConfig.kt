package cronetmaps

/** How a viewability rule is measured: [count] checks every [intervalMs], failing after [failureTimeoutMs] when set. */
class MeasurementConfig {
    var count = 0
    var intervalMs = 0L
    var failureTimeoutMs: Long? = null
}
