// Stand-in for Google's User Messaging Platform SDK (com.google.android.ump, Google's Maven only): its listener types.
package com.google.android.ump

class FormError(val errorCode: Int, val message: String)

interface ConsentInformation {
    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }
}

object UserMessagingPlatform {
    fun interface OnConsentFormLoadFailureListener {
        fun onConsentFormLoadFailure(formError: FormError)
    }
}
