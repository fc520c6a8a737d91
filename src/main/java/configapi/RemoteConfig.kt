package configapi

import app.config.ConfigContainer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

/** The activated configs. */
class ConfigCache {
    @JvmField var current: ConfigContainer? = null

    fun put(container: ConfigContainer): Task<ConfigContainer> {
        current = container
        return Tasks.forResult(container)
    }
}

/** Remote config: its activated configs and the executor its steps run on. */
class RemoteConfig(@JvmField val activatedConfigs: ConfigCache, @JvmField val executor: Executor)

/** Answers whether the activation stored a config. */
class ActivationContinuation(private val remoteConfig: RemoteConfig) : Continuation<ConfigContainer, Boolean> {
    override fun then(task: Task<ConfigContainer>): Boolean = task.isSuccessful && remoteConfig.activatedConfigs.current != null
}
