// Stand-in for the ad SDK class com.google.android.material.carousel.CarouselLayoutManager: it only lets the mediation code run.
package com.google.android.material.carousel

open class CarouselLayoutManager {
    open fun requestLayout(): Any = Unit
}
