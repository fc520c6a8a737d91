package app.ads4

/** The tunnel as the quick-settings tile shows it: not known yet, running, stopped. */
enum class TileState { PENDING, START, STOP }
