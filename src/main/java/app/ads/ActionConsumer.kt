/*
 * Runs one of several owner-bound actions on the value passed to execute, chosen by kind. Kind 1
 * drops a task from the owner. Kind 2 reports a preparation failure to the layout. Kind 3 detaches
 * the owner's holder from a media cache. Any other kind marks a task dismissing and animates it
 * out. Kind 0 passes the owner's current task to a kind-4 consumer, which takes that dismissing
 * branch, before it animates the new task in.
 */
package app.ads

import app.layout.AdLayout
import app.logging.AppLogger as Logger
import app.media.CacheMessage
import app.media.MediaFileCacheManager
import app.model.ElementError as AdError
import app.model.TransitionEvent
import app.text.HolderMessage
import app.util2.Action
import app.util2.JsonUtils
import java.lang.ref.WeakReference

// Action whose behaviour is selected by [kind].
class ActionConsumer(
  val owner: AdPhaseCoordinator,
  val kind: Int
) : Action {
  /**
   * This secondary constructor always yields kind 2, the failure-reporting branch.
   */
  constructor(owner: AdPhaseCoordinator, task: ProbeTask) : this(owner, 2)

  override fun execute(input: Any?) {
    when (kind) {
      0 -> {
        val self = owner
        val src = input as ProbeTask
        JsonUtils.executeIfNotNull(self.currentTask, ActionConsumer(self, 4))
        val action = PhaseRemovalTask(self, src, 1)
        self.transitions.animate(src.phase(), TransitionEvent.Appear, action)
      }
      1 -> {
        val self = owner
        val src = input as ProbeTask
        self.tasks.remove(src)
      }
      2 -> {
        val self = owner
        val reason = input as AdError
        val callback = self.layoutCallback
        // The layout is held weakly. If it has been collected, nothing is logged or reported.
        val layout = (callback.target as WeakReference<*>).get() as AdLayout?
        if (layout != null) {
          Logger.log(layout.logTag, true, "onPreparingForShowFail - %s", reason)
          layout.onShowFailed(AdError("No phase loaded"))
        }
      }
      3 -> {
        val self = owner
        val block = input as () -> Any?
        val cache = block() as MediaFileCacheManager
        val holder = self.holder
        cache.logger.debug("MediaFileCacheManager", HolderMessage(holder, 9))
        synchronized(cache.lock) {
          // Iterating over a copied key list lets emptied entries be removed from holders inside
          // the loop.
          for (key in cache.holders.keys.toList()) {
            val set = cache.holders[key]
            set?.remove(holder)
            if (set != null && set.isEmpty()) {
              cache.holders.remove(key)
            }
          }
        }
        cache.logger.debug("MediaFileCacheManager", CacheMessage(cache, 1))
      }
      else -> {
        val self = owner
        val src = input as ProbeTask
        val action = PhaseRemovalTask(self, src, 0)
        src.setDismissing(true)
        self.transitions.animate(src.phase(), TransitionEvent.Disappear, action)
      }
    }
  }
}
