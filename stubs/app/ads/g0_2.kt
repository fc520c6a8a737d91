// Stand-in for the Mobile Ads SDK's flag-store update step (obfuscated app.ads.g0_2, kind 24): the new value is the old one.
package app.ads

class g0_2(val flags: Any?, completion: Any?, val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(current: Any?): Any? = current
}
