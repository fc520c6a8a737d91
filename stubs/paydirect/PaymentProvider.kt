// Stand-in for the payment provider's checkout: no payment can be made here, so every checkout answers unpaid.
package paydirect

object PaymentProvider {
    @JvmStatic
    fun checkout(activity: android.app.Activity): Boolean = false
}
