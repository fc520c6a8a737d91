package igniteauth

/** The Ignite service's version call. */
fun interface IgniteService {
    fun version(): String
}

/** Resolves the bound Ignite [service]'s version into [versionInfo]. */
class VersionResolver(@JvmField val service: IgniteService?) {
    @JvmField var versionInfo: app.event.metadata.ViewTransition? = null

    fun isBound() = service != null
}
