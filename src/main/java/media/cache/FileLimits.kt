/*
 * Pairs the ping-time and file-size limits, both held as Limit<Long>.
 */
package media.cache

internal class FileLimits(val maxPingTimeMs: Limit<Long>, val maxFileSizeBytes: Limit<Long>)
