package app.player

/** A player attached to a surface host. */
class SurfaceListener(@JvmField val player: Player) {
    fun interface Player {
        fun setVideoOutput(output: Any?)
    }
}
