// Stand-in for Play Core HSDP's shrunk factory interface (com.google.android.gms.internal.playcore_hsdp.zzg).
package com.google.android.gms.internal.playcore_hsdp

interface zzg {
    fun zza(): Any?
}
