package app.ads.dispatch

/** A part of the tunnel service that the service starts and stops with itself. */
abstract class ConsentCallback {
    open fun start() {}

    open fun startForeground() {}

    open fun stop() {}
}
