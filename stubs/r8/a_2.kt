// Stand-in for an SDK runnable (obfuscated r8.a_2, kind 13) that tells the network receiver wd.a_2
// of a lost network.
package r8

class a_2(val receiver: Any?, val kind: Int) : Runnable {
    override fun run() {
        (receiver as wd.a_2).losses++
    }
}
