package media.cache

import kotlin.jvm.internal.Ref.IntRef as a0_2

internal class CleanupCompletedMessage(val state: a0_2, val index: Int) : Function0<String> {

    override fun invoke(): String {
        // Both texts report state.element as the removed count, differing only by index.
        return when(index) {
            0 -> "Cleanup is finished, total removed count: " + state.element
            else -> "Cleanup unused files completed, removed count: " + state.element
        }
    }
}
