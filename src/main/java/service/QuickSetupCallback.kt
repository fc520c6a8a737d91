package service

/** Told that a quick setup succeeded. */
fun interface QuickSetupCallback {
    fun invoke()
}
