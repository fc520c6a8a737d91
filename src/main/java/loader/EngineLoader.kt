package loader

import io.flutter.embedding.engine.FlutterJNI
import java.util.concurrent.ExecutorService

/** Loads the Flutter engine: whether it was started and initialized, its JNI and its executor. */
class EngineLoader {
    @JvmField
    var initialized = false

    @JvmField
    var started = false

    @JvmField
    var flutterJni: FlutterJNI? = null

    @JvmField
    var executorService: ExecutorService? = null
}
