// Stand-in for the Play Install Referrer client (com.android.installreferrer.api; Google's Maven only): built
// from a context; the referrer details and the end of the connection. No connection is made here.
package com.android.installreferrer.api

import android.content.Context

abstract class InstallReferrerClient {
    abstract val installReferrer: ReferrerDetails

    abstract fun endConnection()

    class Builder(private val context: Context) {
        fun build(): InstallReferrerClient = object : InstallReferrerClient() {
            override val installReferrer = ReferrerDetails(null)

            override fun endConnection() {}
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}

open class ReferrerDetails(val installReferrer: String?)
