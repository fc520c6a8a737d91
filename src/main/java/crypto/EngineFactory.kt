package crypto

/** Gives the JCE engine for an algorithm name. */
interface EngineFactory {
    fun getEngine(algorithm: String?): Any?
}
