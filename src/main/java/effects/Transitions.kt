package effects

import app.model.TransitionEvent

/** The side a view slides in from. */
enum class SlideDirection {
    Left, Right, Top, Bottom;

    fun opposite(): SlideDirection = when (this) {
        Left -> Right
        Right -> Left
        Top -> Bottom
        Bottom -> Top
    }
}

/** Standard slides the view; Reversed fades it out in place. */
enum class TransitionType { Standard, Reversed }

/** One event's transition. */
class TransitionConfig(@JvmField val type: TransitionType?, @JvmField val direction: SlideDirection?)

/** The transitions configured per event. */
class TransitionParams(@JvmField val transitions: Map<TransitionEvent, TransitionConfig>)
