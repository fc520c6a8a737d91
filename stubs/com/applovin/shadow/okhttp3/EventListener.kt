// Stand-in for the ad SDK class com.applovin.shadow.okhttp3.EventListener: it only lets the mediation code run.
package com.applovin.shadow.okhttp3

open class EventListener {
    fun interface Factory {
        fun create(call: Call): EventListener
    }
}
