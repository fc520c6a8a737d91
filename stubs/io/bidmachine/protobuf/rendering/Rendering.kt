// Stand-in for BidMachine's rendering protobuf messages (io.bidmachine.protobuf.rendering): the rendering
// configuration with its phases, components, events, watermark and viewability parts; a message is built with
// its fields, the rest at their defaults, and each type has a default instance.
package io.bidmachine.protobuf.rendering

import io.bidmachine.protobuf.sdk.ViewabilityConfiguration

enum class WatermarkAlgorithm { WATERMARK_ALGORITHM_INVALID, RGB_STRIP, UNRECOGNIZED }

enum class WatermarkLocation { TOP_LEFT, TOP_CENTER, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT, UNRECOGNIZED }

enum class WatermarkPayloadType { CREATIVE_ID, BID_ID, UNRECOGNIZED }

class Rendering(
    val watermarkConfiguration: WatermarkConfiguration? = null,
    val viewabilityConfiguration: ViewabilityConfiguration = ViewabilityConfiguration.getDefaultInstance(),
    val orientation: Orientation? = null,
    val background: Background? = null,
    val customParamsMap: Map<String, String>? = null,
    val cacheType: CacheType? = null,
    val phasesList: List<Phase> = emptyList(),
) {
    enum class Orientation { ORIENTATION_INVALID, ORIENTATION_PORTRAIT, ORIENTATION_LANDSCAPE, ORIENTATION_SYSTEM, UNRECOGNIZED }

    enum class CacheType { CACHE_TYPE_INVALID, CACHE_TYPE_FULL_LOAD, CACHE_TYPE_PARTIAL_LOAD, CACHE_TYPE_STREAM_LOAD, UNRECOGNIZED }

    class WatermarkConfiguration(
        val algorithm: WatermarkAlgorithm,
        val payloadType: WatermarkPayloadType,
        val baseColorRgb: String,
        val location: WatermarkLocation,
    )

    /** A colour or image behind a phase: its colour text and image URLs. */
    class Background(val color: String? = null, val imageUrls: List<String> = emptyList())

    class Animation(val type: String, val durationMs: Long)

    /** A view of a phase: its name, its two resource ids and the URLs it shows. */
    class Component(val viewName: String?, val primaryId: String? = null, val secondaryId: String? = null, val urls: List<String> = emptyList(), val background: Background? = null)

    class Method(val name: String)

    class Phase(
        val sequence: Int = 0,
        val background: Background? = null,
        val animationsList: List<Animation> = emptyList(),
        val stateGroupsList: List<String> = emptyList(),
        val customParamsMap: Map<String, String>? = null,
        val backgroundColor: String = "",
        val adsList: List<Component> = emptyList(),
        val controlsList: List<Component> = emptyList(),
        val eventsList: List<Event?> = emptyList(),
        val methodsList: List<Method> = emptyList(),
    ) {
        class Event(val name: EventName? = null, val source: String = "", val tasksList: List<String> = emptyList()) {
            enum class EventName {
                EVENT_NAME_INVALID, EVENT_NAME_ON_IMPRESSION, EVENT_NAME_ON_BILLABLE_IMPRESSION, EVENT_NAME_ON_CLICK,
                EVENT_NAME_ON_PROGRESS, EVENT_NAME_ON_NAVIGATE, EVENT_NAME_ON_MUTE, EVENT_NAME_ON_UNMUTE, EVENT_NAME_ON_PAUSE,
                EVENT_NAME_ON_RESUME, EVENT_NAME_ON_SKIP, EVENT_NAME_ON_CLOSE, EVENT_NAME_ON_START, EVENT_NAME_ON_FIRST_QUARTILE,
                EVENT_NAME_ON_MIDPOINT, EVENT_NAME_ON_THIRD_QUARTILE, EVENT_NAME_ON_COMPLETE, EVENT_NAME_ON_USE_CUSTOM_CLOSE,
                EVENT_NAME_ON_SCHEDULED, EVENT_NAME_ON_EXPAND, EVENT_NAME_ON_COLLAPSE, EVENT_NAME_ON_CLICK_RESOLVED, UNRECOGNIZED
            }

            companion object {
                private val DEFAULT = Event()

                @JvmStatic
                fun getDefaultInstance() = DEFAULT
            }
        }

        companion object {
            private val DEFAULT = Phase()

            @JvmStatic
            fun getDefaultInstance() = DEFAULT
        }
    }

    companion object {
        private val DEFAULT = Rendering()

        @JvmStatic
        fun getDefaultInstance() = DEFAULT
    }
}
