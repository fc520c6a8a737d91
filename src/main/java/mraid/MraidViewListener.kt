/*
 * Declares the events an MraidView sends: outcomes of load, show, expiry and close, changes to the
 * view, and requests to open a browser, play a video, add a calendar event, store a picture or
 * open the privacy sheet.
 */
package mraid

import events.PrivacySheetParams
import iab.IabError
import web.Session

/** What an [MraidView] reports. */
interface MraidViewListener {
    fun onLoaded(view: MraidView?)
    fun onLoadFailed(view: MraidView?, error: IabError?)
    fun onShown(view: MraidView?)
    fun onShowFailed(view: MraidView?, error: IabError?)
    fun onExpired(view: MraidView?, error: IabError?)
    fun onClose(view: MraidView?)
    /**
     * Unlike the others, this event has no counterpart in MraidInterstitial.Listener.
     */
    fun onViewChanged(view: MraidView?)
    fun onOpenBrowser(view: MraidView?, url: String?, session: Session?)
    fun onPlayVideo(view: MraidView?, url: String?)
    fun onCalendarEvent(view: MraidView?, url: String?, session: Session?)
    fun onStorePicture(view: MraidView?, url: String?, session: Session?)
    fun onOpenPrivacySheet(view: MraidView?, params: PrivacySheetParams)
}
