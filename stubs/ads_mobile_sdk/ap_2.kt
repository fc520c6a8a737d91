// Stand-in for a Google Mobile Ads SDK suspend lambda (obfuscated ads_mobile_sdk.ap_2) that runs [action]
// (a Function1 of the continuation) as its body.
package ads_mobile_sdk

class ap_2(val kind: Int, val action: Any?, completion: Any?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? = (action as Function1<Any?, Any?>).invoke(completion)
}
