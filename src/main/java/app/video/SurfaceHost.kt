package app.video

import android.graphics.SurfaceTexture
import android.view.Surface
import app.player.SurfaceListener
import java.util.concurrent.CopyOnWriteArrayList

/** A video surface and the players drawing to it; DispatchRunnable opcode 11 releases it. */
class SurfaceHost {
    @JvmField var surface: Surface? = null
    @JvmField var surfaceTexture: SurfaceTexture? = null
    @JvmField val listeners = CopyOnWriteArrayList<SurfaceListener>()
}
