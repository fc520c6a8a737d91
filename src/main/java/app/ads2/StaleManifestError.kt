package app.ads2

import java.io.IOException

/** A dynamic manifest that stayed stale after all reloads. */
class StaleManifestError : IOException()
