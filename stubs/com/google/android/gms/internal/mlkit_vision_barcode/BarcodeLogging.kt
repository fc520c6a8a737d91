// Stand-in for ML Kit's shrunk barcode event-log classes (com.google.android.gms.internal.mlkit_vision_barcode zzra,
// zzrc, zzrd, zzrp, zzws, zzwp; Google's Maven only): the event builder and the logger drop what they are given.
package com.google.android.gms.internal.mlkit_vision_barcode

enum class zzra { TYPE_THIN, TYPE_THICK }

enum class zzrc { ON_DEVICE_BARCODE_CLOSE }

class zzrd {
    fun zze(type: zzra) = this

    fun zzg(options: Any?) = this
}

class zzrp {
    private var formats: Any? = null

    fun zzi(formats: Any?) = apply { this.formats = formats }

    fun zzj(): Any? = formats
}

object zzws {
    @JvmStatic
    fun zzf(event: zzrd): Any = event
}

open class zzwp {
    fun zzd(event: Any, type: zzrc) {}
}
