// Stand-in for the Play Install Referrer client (com.android.installreferrer.api; Google's Maven only): built
// from a context, the referrer details and the end of the connection; no connection is made here, so the one
// the builder gives answers as the real client does before a connection.
package com.android.installreferrer.api

import android.content.Context

abstract class InstallReferrerClient {
    abstract val installReferrer: ReferrerDetails

    abstract fun endConnection()

    class Builder(private val context: Context) {
        fun build(): InstallReferrerClient = Unconnected()
    }

    private class Unconnected : InstallReferrerClient() {
        override val installReferrer: ReferrerDetails
            get() = throw IllegalStateException("Service not connected. Please start a connection before using the service.")

        override fun endConnection() {}
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}

open class ReferrerDetails(val installReferrer: String?)
