package barcodescan

import com.google.android.gms.internal.mlkit_vision_barcode.zzwp
import mlcore.CountedHolder

/** The barcode scanning engine. */
fun interface ScanEngine {
    fun zzb()
}

/** The barcode formats to scan for. */
class ScannerOptions(@JvmField val formats: Int)

/** A barcode detector on [engine], logging to [logger]. */
class BarcodeDetector(
    @JvmField val engine: ScanEngine,
    @JvmField val thickModel: Boolean,
    @JvmField val logger: zzwp,
    @JvmField val options: ScannerOptions,
) : CountedHolder() {
    companion object {
        @JvmField var released = false
    }
}

object ModelHelper {
    /** The options in the form the event log takes. */
    @JvmStatic
    fun convert(options: ScannerOptions): Int = options.formats
}
