// Stand-in for the ad SDK class com.google.android.gms.tasks.OnSuccessListener: it only lets the mediation code run.
package com.google.android.gms.tasks

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}
