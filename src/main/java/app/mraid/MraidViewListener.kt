/*
 * Callbacks an MRAID view raises toward its ad. URL openings carry a ClickResultCallback for the
 * outcome, dialogs carry privacy sheet parameters, and lifecycle calls report shown, ready,
 * dismissed, detached or failed states, several with a nullable view.
 */
package app.mraid

import events.PrivacySheetParams
import iab.IabError
import lf.ClickResultCallback
import mraid.MraidView

/** What an MRAID view asks of its ad: opening URLs, dialogs, and its show and render outcomes. */
interface MraidViewListener {
    fun onOpenUrlIntent(view: MraidView, url: String, listener: ClickResultCallback)

    fun onOpenUrlBrowser(view: MraidView, url: String, listener: ClickResultCallback)

    fun onNavigate(view: MraidView, url: String, listener: ClickResultCallback)

    fun onLoadUrl(view: MraidView, url: String)

    fun showDialog(view: MraidView, params: PrivacySheetParams)

    fun onDialogRequest(params: PrivacySheetParams?)

    fun onAdShown(view: MraidView?)

    fun onDismiss(view: MraidView)

    /**
     * Show failures, general failures and render errors are separate calls, each with an IabError.
     */
    fun onShowFailed(view: MraidView?, error: IabError)

    fun onFailure(view: MraidView?, error: IabError)

    fun onReady(view: MraidView?)

    fun onRenderError(view: MraidView?, error: IabError?)

    fun onDetach(view: MraidView?)
}
