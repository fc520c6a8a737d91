// Stand-in for the Play Install Referrer client (com.android.installreferrer, Google's Maven only): built
// from a context; no connection is made here.
package com.android.installreferrer.api

import android.content.Context

open class InstallReferrerClient(val context: Context) {
    class Builder(private val context: Context) {
        fun build(): InstallReferrerClient = InstallReferrerClient(context)
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
