package threading

import com.applovin.shadow.okhttp3.internal.Util
import java.util.concurrent.ThreadFactory

// kind 0 and 1 delegate to the bundled OkHttp copies; any other kind builds the thread here
class NamedThreadFactory(
  @JvmField val name: String,
  @JvmField val daemon: Boolean,
  @JvmField val kind: Int,
) : ThreadFactory {
  override fun newThread(runnable: Runnable): Thread {
    return when (kind) {
      0 -> Util.b(name, daemon, runnable)
      1 -> maticoo.okhttp3.internal.Util.a(name, daemon, runnable)
      else -> {
        // The thread is returned unstarted, which is required because isDaemon cannot be set after
        // start.
        val result = Thread(runnable, name)
        result.isDaemon = daemon
        result
      }
    }
  }
}
