package app.phase

/** The phases an ad goes through. */
enum class AdPhase {
    OnExpand,
    OnCollapse,
}
