// Stand-in for media3's DefaultExtractorsFactory (not on Maven Central), with the shrunk members the app calls; it computes nothing. No extension is loaded.
package androidx.media3.extractor

class DefaultExtractorsFactory {
    class ExtensionLoader {
        fun interface ConstructorSupplier {
            fun getConstructor(): java.lang.reflect.Constructor<*>?
        }
    }

    companion object {
        @JvmStatic fun b(): java.lang.reflect.Constructor<*>? = null
        @JvmStatic fun c(): java.lang.reflect.Constructor<*>? = null
    }
}
