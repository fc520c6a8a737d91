package portcheck

import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket

/** Checks the loopback port the PayDirect listener answers on. */
object PortProbe {
    /** Whether a loopback listener can be opened on this device. */
    @JvmStatic
    fun isSupported(): Boolean = runCatching { ServerSocket(0, 1, InetAddress.getLoopbackAddress()).close() }.isSuccess

    /** Whether something accepts a connection on the loopback [port]. */
    @JvmStatic
    fun isReachable(port: Int): Boolean = runCatching {
        Socket().use { it.connect(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 500) }
    }.isSuccess
}
