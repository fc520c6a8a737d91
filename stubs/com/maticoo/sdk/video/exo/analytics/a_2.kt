// Stand-in for the ad SDK class com.maticoo.sdk.video.exo.analytics.a_2: it only lets the mediation code run.
package com.maticoo.sdk.video.exo.analytics

open class a_2
