// Stand-in for the ad SDK class io.bidmachine.protobuf.rendering.Rendering: it only lets the mediation code run.
package io.bidmachine.protobuf.rendering

open class Rendering {
    class Image {
        enum class ScaleType { SCALE_TYPE_UNSPECIFIED }
    }

    class Phase {
        class Event {
            enum class EventName { EVENT_NAME_UNSPECIFIED }

            class Task {
                enum class TaskName { TASK_NAME_UNSPECIFIED }
            }
        }

        class ViewComponent {
            enum class ViewComponentType { VIEW_COMPONENT_TYPE_UNSPECIFIED }
        }
    }
}
