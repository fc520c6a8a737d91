package app.ads.dispatch

/** A request to the tunnel core: [method] and its parameters as JSON text ([data]). */
class CoreRequest(val method: String, val data: String)
