// Stand-in for the Play Install Referrer client (com.android.installreferrer.api; Google's Maven only): the
// referrer details and the end of the connection.
package com.android.installreferrer.api

abstract class InstallReferrerClient {
    abstract val installReferrer: ReferrerDetails

    abstract fun endConnection()
}

open class ReferrerDetails(val installReferrer: String?)
