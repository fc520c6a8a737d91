// Stand-in for the Play Install Referrer client (com.android.installreferrer, Google's Maven only): built
// from a context; no connection is made here, so there are no referrer details until a subclass gives them.
package com.android.installreferrer.api

import android.content.Context

open class InstallReferrerClient(val context: Context) {
    open val installReferrer: ReferrerDetails
        get() = throw IllegalStateException("not connected")

    open fun endConnection() {}

    class Builder(private val context: Context) {
        fun build(): InstallReferrerClient = InstallReferrerClient(context)
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}

open class ReferrerDetails(val installReferrer: String?)
