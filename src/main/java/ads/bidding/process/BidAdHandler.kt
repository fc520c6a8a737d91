/*
 * Serves a bid-driven load request from one of two ad holders, chosen by adKind. AD_KIND_BID uses
 * a GamAdProcess registry, and every other kind uses an InternalAdProcess registry. process finds
 * the ad reserved for the NetworkAdUnit, wires a load callback into it, stores the ad in listener
 * and passes the ad's created view to the callback. Lookup or type failures are reported through
 * the holder's fail method. release and close act only on the ad stored by a successful process
 * call, so they do nothing before one.
 */
package ads.bidding.process

import android.text.TextUtils
import callbacks.ProcessCallbackAdapter
import common.EventLog
import common.VisibilitySource
import handlers.AdError2
import gam.GamAdProcess
import inhouse.InternalAdCallback
import inhouse.InternalAdImpl
import inhouse.InternalAdProcess
import inhouse.InternalAdState
import io.bidmachine.ContextProvider
import io.bidmachine.ExpirationHandler
import io.bidmachine.NetworkAdUnit
import io.bidmachine.i1
import java.lang.ref.WeakReference
import mediation.AdExtras
import mediation.AdRequestParams
import mediation.AdTarget
import mediation.BaseAdProcess
import mediation.ClickCallback

class BidAdHandler(
    val adHolder: Any,
    val adKind: Int
) : BaseAdProcess() {
    /**
     * Set only after process finds an ad of the expected type; release, close and getData cast it
     * back to the type matching adKind.
     */
    var listener: ExpirationHandler.Listener? = null

    /**
     * Strong reference to the callback that the ad holds only weakly.
     */
    private var adLoadCallbackHolder: Any? = null

    /**
     * Only AD_KIND_INTERNAL reads the stored ad's data, which is null until process stores an ad;
     * every other kind defers to the base class.
     */
    override fun getData(): Map<*, *>? {
        return when (adKind) {
            AD_KIND_INTERNAL -> (listener as InternalAdImpl?)?.data
            else -> super.getData()
        }
    }

    override fun process(
        context: ContextProvider, 
        callback: ClickCallback, 
        message: AdRequestParams, 
        unitId: AdExtras,
        groupId: NetworkAdUnit
    ) {
        when (adKind) {
            AD_KIND_BID -> {
                val callback = callback as AdTarget
                val extras = unitId
                val unit = groupId

                val gamHolder = adHolder as GamAdProcess
                val adUnitId = extras.get("ad_unit_id")
                val score = extras.get("score")
                val price = extras.get("price")

                // TextUtils.isEmpty treats null and "" alike. The keys are checked in the order
                // ad_unit_id, score, price, and only the first missing one is reported before
                // returning.
                if (TextUtils.isEmpty(adUnitId)) {
                    val missingParamException = AdError2.missingField("ad_unit_id")
                    (callback as ProcessCallbackAdapter).notifyLoadFailed(missingParamException)
                    return
                }
                if (TextUtils.isEmpty(score)) {
                    val missingParamException = AdError2.missingField("score")
                    (callback as ProcessCallbackAdapter).notifyLoadFailed(missingParamException)
                    return
                }
                if (TextUtils.isEmpty(price)) {
                    val missingParamException = AdError2.missingField("price")
                    (callback as ProcessCallbackAdapter).notifyLoadFailed(missingParamException)
                    return
                }

                if (!gamHolder.sourceSet) {
                    (callback as ProcessCallbackAdapter).setVisibilitySource(VisibilitySource.BidMachine)
                }

                val adLoadCallback = GamAdCallback(callback)
                
                // If no ad is reserved for the unit, an entry is posted to the holder's error sink
                // and fail is called with no ad, so nothing is stored in listener.
                val gamAd = gamHolder.registry.find(unit)
                if (gamAd == null) {
                    EventLog.post(gamHolder.errorSink, 
                        UnitAction(unit, 3)
                    )
                    val loadException = AdError2.withMessage("Can't find reserved GAMAd by NetworkAdUnit")
                    GamAdProcess.fail(adLoadCallback, null, loadException)
                    return
                }

                val internalAd = gamAd as? VpnConnectionController
                if (internalAd != null) {
                    // The ad holds the callback through a WeakReference, so adLoadCallbackHolder
                    // keeps it reachable for as long as this handler lives.
                    internalAd.callbackRef = WeakReference(adLoadCallback)
                    adLoadCallbackHolder = adLoadCallback
                    listener = internalAd
                    val activity = internalAd.createView()
                    (callback as i1).v(activity)
                } else {
                    val incompatibleTypeException = AdError2.withMessage("InternalGAM object has an incompatible ad type")
                    GamAdProcess.fail(adLoadCallback, gamAd, incompatibleTypeException)
                }
            }
            else -> {
                val callback = callback as AdTarget
                val unit = groupId

                val adLoadCallback = InternalAdCallback(callback)
                val internalAdHolder = adHolder as InternalAdProcess
                
                // Same lookup flow as the bid branch, but here the visibility source follows the
                // ad's config.overrideCallbacks flag rather than the holder's sourceSet.
                val internalAd = internalAdHolder.registry.find(unit)
                if (internalAd == null) {
                    EventLog.post(internalAdHolder.errorSink, 
                        UnitAction(unit, 5)
                    )
                    val loadException = AdError2.withMessage("Can't find reserved InternalAd by NetworkAdUnit")
                    InternalAdProcess.fail(adLoadCallback, null, loadException)
                    return
                }

                val impl = internalAd as? InternalAdImpl
                if (impl != null) {
                    impl.callbackRef = WeakReference(adLoadCallback)
                    adLoadCallbackHolder = adLoadCallback
                    listener = impl
                    if (impl.config.overrideCallbacks) {
                        (callback as ProcessCallbackAdapter).setVisibilitySource(VisibilitySource.BidMachine)
                    }
                    val activity = impl.createView()
                    (callback as i1).v(activity)
                } else {
                    val incompatibleTypeException = AdError2.withMessage("InternalAd object has an incompatible ad type")
                    InternalAdProcess.fail(adLoadCallback, internalAd, incompatibleTypeException)
                }
            }
        }
    }

    override fun release() {
        when (adKind) {
            AD_KIND_BID -> {
                val ad = listener as VpnConnectionController? ?: return
                // Reports whether the state is at or past Shown in declaration order; a null state
                // maps to -1 and so reports false. Clearing listener makes a repeated release a
                // no-op.
                ad.notifyShown((ad.state?.ordinal ?: -1) >= AdState.Shown.ordinal)
                listener = null
            }
            else -> {
                val ad = listener as InternalAdImpl? ?: return
                ad.notifyShown((ad.state?.ordinal ?: -1) >= InternalAdState.Shown.ordinal)
                listener = null
            }
        }
    }

    override fun close() {
        when (adKind) {
            AD_KIND_BID -> {
                // Unlike release, close leaves listener set, so release still runs after a
                // dismissal.
                val ad = listener as VpnConnectionController? ?: return
                ad.dismiss()
            }
            else -> {
                val ad = listener as InternalAdImpl? ?: return
                ad.dismiss()
            }
        }
    }

    companion object {
        /**
         * Only getData tests for AD_KIND_INTERNAL; process, release and close test only for
         * AD_KIND_BID.
         */
        const val AD_KIND_INTERNAL = 1
        const val AD_KIND_BID = 0
    }
}
