// Stand-in for BidMachine's generated rendering protobuf messages (io.bidmachine.protobuf.rendering): the rendering
// configuration with its phases, components, events (their names and tasks), watermark and viewability parts, image
// scale and view component types, and the task-permission request and response with their builders. A message is
// built with its fields, the rest at their defaults, and each configuration type has a default instance; the
// permission's bytes are the message's text form, not the wire format.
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

    class Image {
        enum class ScaleType { SCALE_TYPE_UNSPECIFIED }
    }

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
        class ViewComponent {
            enum class ViewComponentType { VIEW_COMPONENT_TYPE_UNSPECIFIED }
        }

        class Event(val name: EventName? = null, val source: String = "", val tasksList: List<Task> = emptyList()) {
            enum class EventName {
                EVENT_NAME_INVALID, EVENT_NAME_ON_IMPRESSION, EVENT_NAME_ON_BILLABLE_IMPRESSION, EVENT_NAME_ON_CLICK,
                EVENT_NAME_ON_PROGRESS, EVENT_NAME_ON_NAVIGATE, EVENT_NAME_ON_MUTE, EVENT_NAME_ON_UNMUTE, EVENT_NAME_ON_PAUSE,
                EVENT_NAME_ON_RESUME, EVENT_NAME_ON_SKIP, EVENT_NAME_ON_CLOSE, EVENT_NAME_ON_START, EVENT_NAME_ON_FIRST_QUARTILE,
                EVENT_NAME_ON_MIDPOINT, EVENT_NAME_ON_THIRD_QUARTILE, EVENT_NAME_ON_COMPLETE, EVENT_NAME_ON_USE_CUSTOM_CLOSE,
                EVENT_NAME_ON_SCHEDULED, EVENT_NAME_ON_EXPAND, EVENT_NAME_ON_COLLAPSE, EVENT_NAME_ON_CLICK_RESOLVED, UNRECOGNIZED
            }

            data class Task(val name: TaskName?, val target: String?, val stateGroups: List<String>, val value: String?) {
                enum class TaskName {
                    TASK_NAME_TRACK, TASK_NAME_OPEN, TASK_NAME_NOTIFY_OPEN, TASK_NAME_SKIP, TASK_NAME_CLOSE,
                    TASK_NAME_MUTE, TASK_NAME_UNMUTE, TASK_NAME_REPEAT, TASK_NAME_SHOW, TASK_NAME_HIDE,
                    TASK_NAME_PROGRESS, TASK_NAME_SCHEDULE, TASK_NAME_START, TASK_NAME_LOCK_VISIBILITY,
                    TASK_NAME_UNLOCK_VISIBILITY, TASK_NAME_SIMULATE_CLICK, TASK_NAME_PRIVACY_SHEET,
                    TASK_NAME_TOGGLE_STATE_GROUPS, TASK_NAME_EXPAND, TASK_NAME_COLLAPSE, TASK_NAME_REQUEST_PERMISSION,
                    TASK_NAME_REPORT_CLICK,
                }

                class Builder {
                    private var name: TaskName? = null
                    private var target: String? = null
                    private val stateGroups = ArrayList<String>()
                    private var value: String? = null

                    fun setName(name: TaskName) = apply { this.name = name }
                    fun setTarget(target: String?) = apply { this.target = target }
                    fun addAllStateGroups(groups: Iterable<String>) = apply { stateGroups.addAll(groups) }
                    fun setValue(value: String) = apply { this.value = value }
                    fun build() = Task(name, target, stateGroups.toList(), value)
                }

                companion object {
                    @JvmStatic
                    fun newBuilder() = Builder()
                }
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

data class RenderingTaskPermission(val request: Request?, @JvmField val response: Response? = null) {
    fun toByteArray(): ByteArray = toString().toByteArray()

    data class Response(@JvmField val eventTasksList: List<Any?>?)

    data class Request(
        val eventName: Rendering.Phase.Event.EventName?,
        val eventSource: String?,
        val eventTasks: List<Rendering.Phase.Event.Task>,
        val eventValue: String?,
    ) {
        class Builder {
            private var eventName: Rendering.Phase.Event.EventName? = null
            private var eventSource: String? = null
            private val eventTasks = ArrayList<Rendering.Phase.Event.Task>()
            private var eventValue: String? = null

            fun setEventName(name: Rendering.Phase.Event.EventName) = apply { eventName = name }
            fun setEventSource(source: String?) = apply { eventSource = source }
            fun addAllEventTasks(tasks: Iterable<Rendering.Phase.Event.Task>) = apply { eventTasks.addAll(tasks) }
            fun setEventValue(value: String) = apply { eventValue = value }
            fun build() = Request(eventName, eventSource, eventTasks.toList(), eventValue)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var request: Request? = null

        fun setRequest(builder: Request.Builder) = apply { request = builder.build() }
        fun build() = RenderingTaskPermission(request)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
