/*
 * Declares the callbacks an AdView sends its listener across an ad's life, from loading and
 * showing through clicks and expiry to viewability reports. Each passes the view untyped as Any?
 * and, where one applies, a nullable detail such as the failure or click data. Failures arrive as
 * ElementError, imported here as AdFailure.
 */
package view

import app.util2.ClickData
import billing.actions.BillingAction
import core.ViewabilityInfo
import events.CreativeError
import events.PrivacySheetParams
import app.model.ElementError as AdFailure

/** What an [AdView] reports. */
interface AdViewListener {
    fun onAdLoaded(view: Any?)
    fun onAdLoadFailed(view: Any?, failure: AdFailure?)
    fun onAdShown(view: Any?)
    fun onAdShowFailed(view: Any?, failure: AdFailure?)
    fun onAdImpression(view: Any?)
    fun onAdClicked(view: Any?, click: ClickData?)
    fun onAdExpired(view: Any?)
    fun onAdFinished(view: Any?)
    fun onAdResumed(view: Any?)
    fun onAdBrokenCreative(view: Any?, error: CreativeError?)
    fun onAdOpenPrivacySheet(view: Any?, params: PrivacySheetParams?)
    fun onAdViewability(view: Any?, event: BillingAction?, info: ViewabilityInfo?)
}
