package app.ui

/** Tracks whether a UI update is already posted. */
class UpdateController {
    @JvmField var updatePosted = false
}
