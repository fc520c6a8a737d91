/*
 * Runs one UI-side step on a pair of values chosen by kind. The steps are creating and loading a
 * placeholder view, forwarding a click, event or impression to an instance listener, showing a
 * placeholder or a task inside a layout, setting a frame background, or registering an HTML or
 * video view with a tracker. Each branch casts first and second to the types it needs, so a
 * mismatched pair fails with a ClassCastException.
 */
package app.ads

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import app.core.Task
import app.handler.CallbackRouter
import app.html.HtmlAd
import app.instance.AdInstance
import app.layout.AdLayout
import logutil.LogHelper as Logger
import state.AdEvent
import app.ads.AdPhaseCoordinator as PhaseController
import app.model.AdImpression
import app.model.AdRequest
import app.placeholder.PlaceholderView
import app.util2.ClickData
import app.util2.Codec
import app.video.VideoAd
import app.widget.AdFrameView

// Task whose action is selected by [kind].
class TaskRunnable(
  val kind: Int,
  val first: Any,
  val second: Any
) : Task {
  override fun run() {
    when (kind) {
      0 -> {
        val owner = first as PhaseController
        val request = second as AdRequest
        // The placeholder is created only once. Later runs while one exists do nothing.
        if (owner.placeholderView == null) {
          val view = PlaceholderView(owner.logTag, request, owner.transitions)
          owner.placeholderView = view
          view.setListener(CallbackRouter(owner.ad, 1))
          Logger.log(view.logTag, false, "load")
          view.task.prepare()
        }
      }
      1 -> {
        val rv = first as AdInstance
        val data = second as ClickData
        // With no listener set, the click is dropped.
        rv.listener?.onClick(rv, data)
      }
      2 -> {
        val rv = first as AdInstance
        val event = second as AdEvent
        rv.listener?.onEvent(rv, event)
      }
      3 -> {
        val rv = first as AdInstance
        val impression = second as AdImpression
        rv.listener?.onImpression(rv, impression)
      }
      4 -> {
        val layout = first as AdLayout
        val phase1 = second as PlaceholderView
        // Adding is skipped when the layout is already the parent, so repeated runs do not re-add
        // the view.
        if (phase1.parent !== layout) Codec.addToParent(layout, phase1, Codec.matchParentLayoutParams())
        Codec.makeVisible(phase1)
        phase1.bringToFront()
        val task = phase1.task
        task.notifyVisibility(true)
        task.notifyVisibility(false)
      }
      5 -> {
        val s = first as ProbeTask
        val phase1 = second as AdLayout
        // The task is attached with the layout's state before the layout is flagged shown and its
        // visibility tracker started.
        s.attach(phase1, phase1.state)
        phase1.shown = true
        phase1.visibilityTracker.start()
        phase1.refreshLayout()
      }
      6 -> (first as AdFrameView).setBackground(second as Drawable)
      7 -> {
        val rv = first as HtmlAd
        val rawView = second as ViewGroup
        rv.tracker?.let { callback ->
          rv.webViewHolder?.let { wrapper ->
            callback.registerView(wrapper.getWebView(), rawView)
          }
        }
      }
      else -> {
        val ov = first as VideoAd
        val rawView = second as ViewGroup
        ov.tracker?.let { callback ->
          ov.player?.let { bid ->
            callback.registerView(bid.getView(), rawView)
          }
        }
      }
    }
  }
}
