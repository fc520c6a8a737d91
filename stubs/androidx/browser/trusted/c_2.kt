// Stand-in for the shrunk Runnable androidx.browser.trusted.c_2 (not androidx.browser's API): it keeps what it gets.
package androidx.browser.trusted

class c_2(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {}
}
