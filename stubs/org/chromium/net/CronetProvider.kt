// Stand-ins for Cronet's provider and engine (org.chromium.net, served only by Google's Maven): providers are
// the ones registered here; an engine records the provider that built it.
package org.chromium.net

import android.content.Context

abstract class CronetProvider(protected val context: Context) {
    abstract val name: String

    abstract val isEnabled: Boolean

    open fun createBuilder(): CronetEngine.Builder = CronetEngine.Builder(name)

    companion object {
        /** The providers the device offers. */
        val registered = mutableListOf<CronetProvider>()

        @JvmStatic
        fun getAllProviders(context: Context): List<CronetProvider> = registered.toList()
    }
}

class CronetEngine(val providerName: String) {
    class Builder(val providerName: String) {
        fun build(): CronetEngine = CronetEngine(providerName)
    }
}
