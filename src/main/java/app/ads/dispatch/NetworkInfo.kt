/*
 * Holds mutable network details, kept volatile so other threads see updates.
 */
package app.ads.dispatch

data class NetworkInfo(
    @Volatile var losingMs: Long = 0L,
    @Volatile var dnsList: List<String> = emptyList(),
)
