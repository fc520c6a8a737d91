package app.mraid

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient

/** Reports the view's size to its creative, posted after a size or configuration change. */
internal class SizeChangeTask(private val view: MraidWebView) : Runnable {
    override fun run() = view.sendSizeChange()
}

internal typealias ConfigChangeTask = SizeChangeTask

/** Feeds touches to the view's tap detector, so its last tap time is known; the view still gets them. */
internal class WebViewTouchListener(private val view: MraidWebView) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        view.clickTracker.onTouchEvent(event)
        return false
    }
}

/** The page's chrome client: leaves every call to the default handling. */
class SafeChromeClient : WebChromeClient()

/** The activity's content view when this is an activity, else the root of [view]. */
internal fun Context.findAncestor(view: View): View? =
    (this as? Activity)?.findViewById(android.R.id.content) ?: view.rootView

/** Message of the mute log. */
class MuteAudioAction(private val isMuted: Boolean) : () -> String {
    override fun invoke() = "setAudioMuted: $isMuted"
}

/** Messages of the pause, resume and mute logs. */
object SignalListener {
    val audioMuteUnsupported: () -> String = { "Audio mute is not supported" }
    val pauseLog: () -> String = { "pauseWebView" }
    val resumeLog: () -> String = { "resumeWebView" }
}
