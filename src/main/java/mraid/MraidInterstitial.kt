/*
 * Keeps one interstitial's MRAID view, the flags that follow its life, and the app's listener that
 * interstitial events go to. destroy marks the ad destroyed and drops its view, and dismissView
 * takes the view out of its parent. Once the view is dropped, dismissView does nothing.
 */
package mraid

import events.PrivacySheetParams
import iab.IabError
import web.Session
import java.util.concurrent.atomic.AtomicBoolean

/** An interstitial showing an [MraidView]; its state flags are set by the view's listener. */
class MraidInterstitial(@JvmField var view: MraidView?) {
    @JvmField var listener: Listener? = null
    /**
     * These two are atomic, so a shown or closed flag can be checked and set in one step. The
     * other flags are plain fields.
     */
    @JvmField val isShown = AtomicBoolean()
    @JvmField val isClosed = AtomicBoolean()
    @JvmField var isCloseHandled = false
    @JvmField var destroyAfterClose = false
    @JvmField var isLoaded = false
    @JvmField var hasFailed = false
    @JvmField var isDestroyed = false

    /**
     * Clearing the view here means a later dismissView finds no view and returns at once.
     */
    fun destroy() {
        isDestroyed = true
        view = null
    }

    /**
     * The failure goes to the listener together with this ad. With no listener set, the failure is
     * dropped.
     */
    fun notifyShowFailed(error: IabError?) {
        listener?.onShowFailed(this, error)
    }

    /** What the interstitial reports to the app. */
    interface Listener {
        fun onLoaded(ad: MraidInterstitial)
        fun onLoadFailed(ad: MraidInterstitial, error: IabError?)
        fun onShown(ad: MraidInterstitial)
        fun onShowFailed(ad: MraidInterstitial, error: IabError?)
        fun onExpired(ad: MraidInterstitial, error: IabError?)
        fun onClose(ad: MraidInterstitial)
        fun onOpenBrowser(ad: MraidInterstitial, url: String?, session: Session?)
        fun onPlayVideo(ad: MraidInterstitial, url: String?)
        fun onCalendarEvent(ad: MraidInterstitial, url: String?, session: Session?)
        fun onStorePicture(ad: MraidInterstitial, url: String?, session: Session?)
        fun onOpenPrivacySheet(ad: MraidInterstitial, params: PrivacySheetParams)
    }

    companion object {
        /** Takes the view off the screen. */
        @JvmStatic
        fun dismissView(ad: MraidInterstitial) {
            // With no view, as after destroy, there is nothing to remove. A view whose parent is
            // not a ViewGroup is also left where it is.
            val view = ad.view ?: return
            (view.parent as? android.view.ViewGroup)?.removeView(view)
        }
    }
}
