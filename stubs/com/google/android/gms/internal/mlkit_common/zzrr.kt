// Stand-in for ML Kit's shrunk com.google.android.gms.internal.mlkit_common.zzrr (Google's Maven only): does nothing.
package com.google.android.gms.internal.mlkit_common

object zzrr {
    @JvmStatic
    fun zza() {}
}
