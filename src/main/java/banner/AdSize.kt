package banner

/** A banner size in dp; [format] names it to the ad server, the flags mark adaptive and full-width sizes. */
class AdSize(
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val format: String? = null,
    @JvmField val isInline: Boolean = false,
    @JvmField val isFullWidth: Boolean = false,
    @JvmField val isAnchored: Boolean = false,
) {
    /** The fluid size fills its container's width and takes the height its content needs. */
    fun isFluid(): Boolean = width == FLUID_WIDTH && height == FLUID_HEIGHT

    companion object {
        const val FLUID_WIDTH = -3
        const val FLUID_HEIGHT = -4
    }
}
