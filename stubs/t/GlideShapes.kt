// Stand-ins for Glide's model-loading types under shrunk names: q_2 ModelLoaderFactory (u = build), x
// MultiModelLoaderFactory (b = the loader for a model and data class; it records what was asked), both
// giving the own t.Loader as the ModelLoader.
package t

interface q_2 {
    fun u(urlFactory: x): Loader
}

open class x {
    class Built(val model: Class<*>, val data: Class<*>) : Loader

    fun b(model: Class<*>, data: Class<*>): Loader = Built(model, data)
}
