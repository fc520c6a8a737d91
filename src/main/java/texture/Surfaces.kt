package texture

import io.flutter.embedding.engine.renderer.m_2

/** Holds the surface producer a texture draws to. */
class SurfaceHolder {
    @JvmField var surfaceProducer: m_2? = null
}

interface SurfaceListener {
    fun setSurfaceProducer(surfaceProducer: m_2)

    fun clearSurfaceProducer()
}
