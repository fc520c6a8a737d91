// Stand-in for the Maticoo SDK's error (code and message).
package com.maticoo.sdk.ad.utils.error

class Error(val code: Int, val message: String?)
