// Stand-in for ML Kit's shrunk barcode event-log classes (com.google.android.gms.internal.mlkit_vision_barcode zzra,
// zzrc, zzrd, zzrp, zzws, zzwp; Google's Maven only): the event is built from what it is given and the logger keeps it.
package com.google.android.gms.internal.mlkit_vision_barcode

enum class zzra { TYPE_THIN, TYPE_THICK }

enum class zzrc { ON_DEVICE_BARCODE_CLOSE }

class zzrd {
    var modelType: zzra? = null
    var options: Any? = null

    fun zze(type: zzra) = apply { modelType = type }

    fun zzg(options: Any?) = apply { this.options = options }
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
    val logged = ArrayList<Pair<Any, zzrc>>()

    fun zzd(event: Any, type: zzrc) {
        logged.add(event to type)
    }
}
