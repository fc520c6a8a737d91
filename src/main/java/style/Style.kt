package style

import app.model.TransitionEvent
import effects.SlideDirection

/** How an anchored edge lines up with its parent. */
enum class Alignment { Start, End, CenterHorizontally, Top, Bottom, CenterVertically }

/** Fade changes the alpha; Slide moves the view in from a side. */
enum class TransitionKind { Fade, Slide }

/** One event's transition. */
class TransitionSpec(@JvmField val kind: TransitionKind?, @JvmField val direction: SlideDirection?)

/** An anchor of one edge; [alignment] is an [Alignment]. */
class Anchor(@JvmField val alignment: Any?)

/** A view's place in its parent, in dp. */
class LayoutSpec(
    @JvmField val width: Float = 0f,
    @JvmField val height: Float = 0f,
    @JvmField val marginStart: Float = 0f,
    @JvmField val marginEnd: Float = 0f,
    @JvmField val marginTop: Float = 0f,
    @JvmField val marginBottom: Float = 0f,
    @JvmField val offsetX: Float = 0f,
    @JvmField val offsetY: Float = 0f,
    @JvmField val startAnchor: Anchor? = null,
    @JvmField val endAnchor: Anchor? = null,
    @JvmField val centerXAnchor: Anchor? = null,
    @JvmField val topAnchor: Anchor? = null,
    @JvmField val bottomAnchor: Anchor? = null,
    @JvmField val centerYAnchor: Anchor? = null,
)

/** How a view looks; a null opacity is fully opaque. */
class Appearance(@JvmField val opacity: Float? = null)

/** A styled view: its layout, appearance and the transitions per event. */
class ViewConfig(
    @JvmField val layout: LayoutSpec,
    @JvmField val appearance: Appearance = Appearance(),
    @JvmField val transitions: Map<TransitionEvent, TransitionSpec> = emptyMap(),
)

/** Where a view's style comes from. */
open class StyleSource
