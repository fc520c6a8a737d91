// Stand-in for the ad SDK class com.maticoo.sdk.video.exo.analytics.c_2: it only lets the mediation code run.
package com.maticoo.sdk.video.exo.analytics

open class c_2
