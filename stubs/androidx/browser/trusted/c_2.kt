// Stand-in for the shrunk Runnable androidx.browser.trusted.c_2 (not androidx.browser's API): running it does nothing.
package androidx.browser.trusted

class c_2(kind: Int, first: Any?, second: Any?) : Runnable {
    override fun run() {}
}
