package rendering

/** The events of a rendered ad's phase. */
enum class RenderEventType {
    OnImpression, OnBillableImpression, OnClick, OnMute, OnUnMute, OnPause, OnResume, OnSkip, OnClose, OnStart,
    OnFirstQuartile, OnMidpoint, OnThirdQuartile, OnComplete, OnProgress, OnUseCustomClose, OnScheduled, OnNavigate,
    OnExpand, OnCollapse, OnClickResolved,
}

/** The tasks an event runs. */
enum class RenderTaskType {
    Track, Open, NotifyOpen, Skip, Close, Mute, UnMute, Repeat, Show, Hide, Progress, Schedule, Start, LockVisibility,
    UnlockVisibility, SimulateClick, OpenPrivacySheet, ToggleStateGroups, Expand, Collapse, RequestPermission,
    ReportClick,
}

/** One task of an event: its type, target element, state groups and value. */
class RenderTask(
    @JvmField val type: RenderTaskType,
    @JvmField val target: String?,
    @JvmField val stateGroups: List<String>,
    @JvmField val value: Any?,
)

typealias RenderError = app.model.ElementError
