package app.model

/** How a phase's view enters or leaves the layout. */
enum class TransitionEvent { Appear, Disappear }
