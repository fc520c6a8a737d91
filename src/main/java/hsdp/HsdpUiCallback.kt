package hsdp

import android.os.Bundle

/** Told what the HSDP service-based UI did. */
interface HsdpUiCallback {
    fun onShown(data: Bundle)

    fun onDismissed(data: Bundle)

    fun onError(error: Bundle)
}
