package resources

/** A held resource; [release] frees it while [isActive]. */
abstract class ReleasableHandle {
    var isActive = true

    abstract fun release()
}
