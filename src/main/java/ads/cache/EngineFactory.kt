package ads.cache

import java.security.Provider

/** Makes a crypto engine (cipher, MAC, ...) for an algorithm from a given provider. */
fun interface EngineFactory {
    fun getInstance(algorithm: String, provider: Provider): Any
}
