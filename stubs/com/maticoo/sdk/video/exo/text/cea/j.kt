// Stand-in for the ad SDK class com.maticoo.sdk.video.exo.text.cea.j: it only lets the mediation code run.
package com.maticoo.sdk.video.exo.text.cea

open class j {
    open fun a(buffer: i?): Any = Unit
}
