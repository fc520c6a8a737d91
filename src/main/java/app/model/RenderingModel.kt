package app.model

import viewability.ViewabilityRules

/** How a rendered ad is oriented. */
enum class Orientation { Portrait, Landscape }

/** The events a rendered ad reacts to. */
enum class EventName {
    OnImpression, OnBillableImpression, OnClick, OnProgress, OnNavigate, OnMute, OnUnMute, OnPause, OnResume, OnSkip,
    OnClose, OnStart, OnFirstQuartile, OnMidpoint, OnThirdQuartile, OnComplete, OnUseCustomClose, OnScheduled,
    OnExpand, OnCollapse, OnClickResolved,
}

/** A task run on an event: its name, target and value. */
data class EventTask(val name: String?, val target: String?, val value: String?)

/** A method a phase exposes, by name. */
data class MethodRef(val name: String)

/** What a phase animates. */
enum class AnimationType { Enter, Exit }

data class PhaseAnimation(val type: AnimationType, val durationMs: Long)

/** Where a watermark goes and what it is. */
enum class WatermarkPosition { TOP_LEFT, TOP_CENTER, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT }

enum class WatermarkType { RGB_STRIP }

/** A tag pointing at the resource behind something. */
class Tagged(@JvmField val target: Any?)

/** Resource URLs. */
class ResourceUrls(@JvmField val urls: List<String>)

/** A background's content: its data points at the resource. */
class BackgroundContent(@JvmField val data: Tagged)

/** A background shown from resources. */
class ResourceBackground(@JvmField val content: BackgroundContent)

/** A background: its colour and its source (a [ResourceBackground] when it shows resources). */
class Background(@JvmField val color: Int?, @JvmField val source: Any?)

/** How an asset comes in: its background. */
class AssetTransition(@JvmField val background: Background?)

/** One view of a phase and the resources it shows. */
class AssetDescriptor(
    @JvmField val viewName: String?,
    @JvmField val primaryId: String?,
    @JvmField val secondaryId: String?,
    @JvmField val tagged: Tagged?,
    @JvmField val transition: AssetTransition,
)

/** One phase: its sequence, background, assets (ads) and nested assets (controls), methods, events and animations. */
class TransitionParams(
    @JvmField val sequence: Int,
    @JvmField val background: Background?,
    @JvmField val backgroundColor: Int,
    @JvmField val assets: List<AssetDescriptor>,
    @JvmField val nestedAssets: List<AssetDescriptor>,
    @JvmField val methods: List<MethodRef>,
    @JvmField val events: Map<String, Map<EventName, List<EventTask>>>,
    @JvmField val customParams: Map<String, String>,
    @JvmField val animations: Map<AnimationType, PhaseAnimation>,
    @JvmField val stateGroups: List<String>,
)

/** A rendered ad's configuration. */
class RenderingConfig(
    val loadMode: LoadMode,
    val phases: List<TransitionParams>,
    val viewabilityParams: ViewabilityRules,
    val visibilityConfig: Any?,
    val transition: TransitionParams?,
    val orientation: Orientation?,
    val background: Background?,
    val watermarkConfig: Any?,
    val customParams: Map<String, String>,
)
