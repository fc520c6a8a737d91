/*
 * Hosts MRAID ad content in a WebView with scrolling, zoom, scrollbars and focus-in-touch
 * disabled, and with JavaScript, DOM storage and media playback without a user gesture enabled.
 * Window visibility changes pause and mute, or resume and unmute, the page. Configuration and size
 * changes are posted to the main thread as tasks. sendSizeChange measures the display, an ancestor
 * container, the parent and this view, and if any stored rect changed it sends them to the page as
 * one JavaScript string. The controller is held weakly and released in destroy, after which
 * isDestroyed stops further size reports.
 */
package app.mraid

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import app.ads.LambdaAction
import app.geometry.toPositionString
import app.util2.MainThread2
import app.util2.getDisplayMetrics
import app.util2.layoutRect
import java.lang.ref.WeakReference

@SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
internal class MraidWebView(
  context: Context,
  controller: MraidController,
): WebView(context) {

  companion object {
    /**
     * Every MraidWebView instance uses this one chrome client, because it lives in the companion
     * object.
     */
    private val defaultChromeClient = SafeChromeClient()
  }

  /**
   * Set from outside this view; size changes are only reported while this is true.
   */
  internal var isReady: Boolean = false

  /**
   * Each read returns the last tap time currently held by the tap detector's listener, so the
   * value is never cached here.
   */
  val clickTimeMs: Long
    get() = clickTracker.listener.lastTapTime

  var isDestroyed: Boolean = false
    private set

  /**
   * A weak reference, so this view does not keep the controller alive. The controller getter below
   * returns null once destroy clears it or the controller is collected.
   */
  private val controllerRef = WeakReference(controller)

  val clickTracker = TapGestureDetector(context)
  val mraidScreenMetrics = MraidScreenMetrics(context)

  var mraidWebViewListener: MraidWebViewListener? = null

  /**
   * Left empty without calling super, so scroll animation is never advanced for this view.
   */
  override fun computeScroll() {}

  override fun destroy() {
    // Both flags are set before teardown so that sendSizeChange stops even if a teardown call
    // below throws.
    isReady = false
    isDestroyed = true
    try {
      stopLoading()
      loadUrl("")
      pauseWebView()
      removeAllViews()
      super.destroy()
    }
    catch (ignore: Throwable) {
      MraidLog.logError("MraidWebView", ignore)
    }
    // This sits outside the try, so the controller reference is dropped even when teardown failed.
    controllerRef.clear()
  }

  val controller: MraidController?
    get() = controllerRef.get()

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    MraidLog.logDebug("MraidWebView", LambdaAction(newConfig, 24))
    // Posted instead of run inline, so the handling happens on a later main-thread pass after the
    // configuration has been applied.
    MainThread2.post(ConfigChangeTask(this))
  }

  override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
    super.onSizeChanged(w, h, ow, oh)
    MainThread2.post(SizeChangeTask(this))
  }

  override fun onWindowVisibilityChanged(visibility: Int) {
    super.onWindowVisibilityChanged(visibility)
    // VISIBLE resumes and unmutes the page; GONE, INVISIBLE and any other value pause and mute it.
    if (visibility == VISIBLE) resumeWebView()
    else pauseWebView()
  }

  /**
   * Returns false without calling super, so the default over-scroll handling never runs.
   */
  override fun overScrollBy(
    deltaX: Int,
    deltaY: Int,
    scrollX: Int,
    scrollY: Int,
    scrollRangeX: Int,
    scrollRangeY: Int,
    maxOverScrollX: Int,
    maxOverScrollY: Int,
    isTouchEvent: Boolean,
  ) = false

  init {
    isScrollContainer = false
    isVerticalScrollBarEnabled = false
    setVerticalScrollbarOverlay(false)
    isHorizontalScrollBarEnabled = false
    setHorizontalScrollbarOverlay(false)

    setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
    isFocusableInTouchMode = false
    setOnTouchListener(WebViewTouchListener(this))
    webChromeClient = defaultChromeClient
    settings.run {
      setSupportZoom(false)
      javaScriptEnabled = true
      domStorageEnabled = true
      mediaPlaybackRequiresUserGesture = false
    }
    setBackgroundColor(Color.TRANSPARENT)
  }

  private fun setAudioMuted(isMuted: Boolean) {
    try {
      // The page is muted only where the MUTE_AUDIO feature is supported. Otherwise a warning is
      // logged and the audio stays as it was.
      if (WebViewFeature.isFeatureSupported(WebViewFeature.MUTE_AUDIO)) {
        WebViewCompat.setAudioMuted(this, isMuted)
        MraidLog.logDebug("MraidWebView", MuteAudioAction(isMuted))
      }
      else {
        MraidLog.logWarn("MraidWebView", SignalListener.audioMuteUnsupported)
      }
    }
    catch (ignore: Throwable) {
      MraidLog.logError("MraidWebView", ignore)
    }
  }

  fun pauseWebView() {
    MraidLog.logDebug("MraidWebView", SignalListener.pauseLog)
    try {
      onPause()
    }
    catch (ignore: Throwable) {
      MraidLog.logError("MraidWebView", ignore)
    }
    // The mute call runs after onPause even if onPause threw, because that exception is caught and
    // logged.
    setAudioMuted(true)
  }

  fun resumeWebView() {
    MraidLog.logDebug("MraidWebView", SignalListener.resumeLog)
    try {
      onResume()
    }
    catch (ignore: Throwable) {
      MraidLog.logError("MraidWebView", ignore)
    }
    setAudioMuted(false)
  }

  fun sendSizeChange() {
    // Size reports are sent only after isReady is set from outside and before destroy.
    if (isReady && !isDestroyed) {
      val thisView: View = this
      val context = context
      // Falls back to this view when the parent is null or is not a View.
      val parent: View = parent as? View ?: this
      val metrics = context.getDisplayMetrics()
      val screenWidth = metrics.widthPixels
      val screenHeight = metrics.heightPixels
      var somethingChanged = false
      mraidScreenMetrics.run {
        displayRect.let { displayRect ->
          if (displayRect.width() != screenWidth || displayRect.height() != screenHeight) {
            // The indexed set takes left, top, right and bottom, so a 1080x2340 screen stores the
            // display rect as (0, 0, 1080, 2340).
            displayRect[0, 0, screenWidth] = screenHeight
            layoutRect(this.context, screenRect, displayRect)
            somethingChanged = true
          }
        }

        val location = IntArray(2)
        // Measure against the ancestor container when one is found, else against the parent.
        val ancestor = context.findAncestor(parent)
        val decorView: View = if (ancestor is ViewGroup) ancestor else parent

        decorView.getLocationOnScreen(location)
        // Each updatePosition call is on the left of a non-short-circuit `or`, so all three
        // measurements always update their rects, even when a change has already been found.
        somethingChanged = updatePosition(
          location[0],
          location[1],
          decorView.width,
          ancestorRect,
          maxSizeRect,
          decorView.height,
        ) or somethingChanged

        parent.getLocationOnScreen(location)
        somethingChanged = updatePosition(
          location[0],
          location[1],
          parent.width,
          parentRect,
          defaultPositionRect,
          parent.height,
        ) or somethingChanged

        thisView.getLocationOnScreen(location)
        somethingChanged = updatePosition(
          location[0],
          location[1],
          thisView.width,
          viewRect,
          currentPositionRect,
          thisView.height,
        ) or somethingChanged

        if (somethingChanged) {
          mraidWebViewListener?.let { listener ->
            val controller = listener.delegate
            // Nothing is sent to the page while the controller is inactive or its state is HIDDEN.
            if (controller.isActive.get() && controller.state != MraidState.HIDDEN) {

              // For example, a 1080x2340 screen makes the script start with
              // "mraid.setScreenSize(1080,2340);mraid.setMaxSize(".
              val js = StringBuilder()
              js.append("mraid.setScreenSize(").append(screenRect.width())
                .append(",").append(screenRect.height()).append(");")

              js.append("mraid.setMaxSize(")
                .append(maxSizeRect.width()).append(",")
                .append(maxSizeRect.height()).append(");")

              val currentPosition = currentPositionRect
              js.append("mraid.setCurrentPosition(")
                .append(currentPosition.toPositionString()).append(");")

              js.append("mraid.setDefaultPosition(")
                .append(defaultPositionRect.toPositionString()).append(");")

              // The event carries the width and height of currentPositionRect, the same rect just
              // sent through setCurrentPosition.
              js.append("mraid.fireSizeChangeEvent(")
                .append(currentPosition.width()).append(",")
                .append(currentPosition.height()).append(");")

              // All five calls go to the page in a single evaluate, so the page receives the new
              // sizes and the event together.
              controller.evaluate(js.toString())
            }
          }
        }
      }
    }
  }
}
