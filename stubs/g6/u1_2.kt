// Stand-in for kotlin.io.CloseableKt under its shrunk name g6.u1_2 (q: closeFinally).
package g6

object u1_2 {
    @JvmStatic
    fun q(resource: AutoCloseable?, cause: Throwable?) {
        when {
            resource == null -> {}
            cause == null -> resource.close()
            else -> try {
                resource.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}
