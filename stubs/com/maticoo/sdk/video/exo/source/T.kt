// Stand-in for the ad SDK class com.maticoo.sdk.video.exo.source.T: it only lets the mediation code run.
package com.maticoo.sdk.video.exo.source

open class T
