// Stand-ins for Glide's model-loading types under shrunk names: q_2 ModelLoaderFactory (u = build), x
// MultiModelLoaderFactory (b = the loader for a model and data class; it records what was asked), p_2
// ModelLoader (the own t.Loader).
package t

typealias p_2 = Loader

interface q_2 {
    fun u(urlFactory: x): p_2
}

open class x {
    class Built(val model: Class<*>, val data: Class<*>) : Loader

    fun b(model: Class<*>, data: Class<*>): p_2 = Built(model, data)
}
