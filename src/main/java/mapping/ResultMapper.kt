package mapping

import recognition.ScanResult

/** Turns a barcode into the map sent to the Dart side. */
object ResultMapper {
    @JvmStatic
    fun convert(result: ScanResult): Map<String, Any?> = mapOf(
        "rawValue" to result.details.text,
        "bounds" to result.bounds?.let { listOf(it.left, it.top, it.right, it.bottom) },
    )
}
