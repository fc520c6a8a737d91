// Stand-in for an SDK runnable (obfuscated ug.x, kind 8) that hands converted capabilities to the
// network receiver wd.a_2.
package ug

class x(val kind: Int, val receiver: Any?, val value: Any?) : Runnable {
    override fun run() {
        (receiver as wd.a_2).capabilities = value
    }
}
