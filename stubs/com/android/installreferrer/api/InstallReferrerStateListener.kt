// Stand-in for the Play Install Referrer library's listener (com.android.installreferrer, served only by Google's Maven).
package com.android.installreferrer.api

interface InstallReferrerStateListener {
    fun onInstallReferrerSetupFinished(responseCode: Int)
    fun onInstallReferrerServiceDisconnected()
}
