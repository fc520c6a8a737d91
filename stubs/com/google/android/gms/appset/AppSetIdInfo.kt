// Stand-in for the ad SDK class com.google.android.gms.appset.AppSetIdInfo: it only lets the mediation code run.
package com.google.android.gms.appset

open class AppSetIdInfo
