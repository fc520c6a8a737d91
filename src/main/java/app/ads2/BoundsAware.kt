package app.ads2

import ads_mobile_sdk.nn3

/** Told of a view's bounds and the rectangles measured against them. */
interface BoundsAware {
    suspend fun applyWithBounds(nn: nn3)
}
