package bridgeservice

/** A bridge request answered in this process: [run] gives its reply. */
class BridgeRequest(val run: () -> Any?) {
    companion object {
        @JvmStatic
        fun execute(request: BridgeRequest): Any? = request.run()
    }
}
