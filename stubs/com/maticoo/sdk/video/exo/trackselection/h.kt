// Stand-in for the ad SDK class com.maticoo.sdk.video.exo.trackselection.h: it only lets the mediation code run.
package com.maticoo.sdk.video.exo.trackselection

open class h
