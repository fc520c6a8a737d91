package background

/** The background colour found for a scan, once known. */
class BackgroundHolder {
    @JvmField
    var background: Any? = null
}
