package app.connectivity

import app.stream.StateSink

/** Reports the active network's types to [sink]; [serviceHolder] holds the ConnectivityManager. */
class ConnectivityWatcher(@JvmField val sink: StateSink, @JvmField val serviceHolder: ServiceHolder) {
    class ServiceHolder(@JvmField val service: Any?)
}
