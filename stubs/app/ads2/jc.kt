// Stand-in for a Google Mobile Ads SDK activity lifecycle listener (obfuscated app.ads2.jc).
package app.ads2

interface jc {
    fun d()
    fun onDestroy()
    fun onPause()
    fun c()
    fun onResume()
    fun `a$1`()
    fun onStop()
    fun b()
}
