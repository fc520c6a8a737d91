// Stand-in for BidMachine's VastActivity: f holds the callbacks of the VAST request it shows (its presenter and owner);
// it keeps the ads loaded and the errors handled.
package io.bidmachine.iab.vast.activity

class VastActivity {
    @JvmField var f: Callbacks? = null
    @JvmField var errorState: vastsession.ErrorState? = null
    @JvmField val loaded = ArrayList<Any?>()
    @JvmField val errors = ArrayList<vasterrors.VastError>()

    class Callbacks(@JvmField val presenter: Any?, @JvmField val owner: Any?)

    fun handleLoaded(session: vastsession.VastSession, ad: io.bidmachine.iab.vast.processor.VastAd, extras: Any?) {
        loaded.add(ad)
    }

    fun handleError(state: vastsession.ErrorState?, session: vastsession.VastSession, error: vasterrors.VastError) {
        errors.add(error)
    }
}
