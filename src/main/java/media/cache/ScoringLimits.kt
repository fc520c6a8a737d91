/*
 * Weights for ping, size and frequency with their limits; only maxTimeLimit is nullable.
 */
package media.cache

internal class ScoringLimits(
    val pingWeight: Double,
    val sizeWeight: Double,
    val frequencyWeight: Double,
    val maxTimeLimit: Limit<Long>?,
    val minFrequency: Limit<Int>,
    val maxImageSizeBytes: Limit<Long>,
    val maxVideoSizeBytes: Limit<Int>
)
