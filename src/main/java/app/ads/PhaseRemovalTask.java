/*
 * Task that, on run, either removes and destroys a ProbeTask through its AdPhaseCoordinator or
 * only releases it.
 */
package app.ads;

import app.util2.JsonUtils;
import app.icons.Task;
import app.log.LogSource;
import app.logging.AppLogger;

public final class PhaseRemovalTask implements Task {
    public final ProbeTask $controller;
    public final int mode;
    public final AdPhaseCoordinator manager;

    public PhaseRemovalTask(AdPhaseCoordinator phaseManager, ProbeTask controller, int i) {
        this.mode = i;
        this.manager = phaseManager;
        this.$controller = controller;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                LogSource logSource = this.manager.logSource;
                // Mode 0 logs first, then hands the controller to JsonUtils.executeIfNotNull with
                // an ActionConsumer in mode 1, and destroys it only after that step.
                AppLogger.log(logSource, false, "removeAndDestroyAdPhaseController (%s)", new Object[]{this.$controller});
                JsonUtils.INSTANCE.executeIfNotNull(this.$controller, new ActionConsumer(this.manager, 1));
                AdPhaseCoordinator phaseManager = this.manager;
                phaseManager.destroyController(this.$controller);
                return;
            default:
                AdPhaseCoordinator phaseManager2 = this.manager;
                // Any mode other than 0 only releases the controller, with no logging and no
                // consumer call.
                phaseManager2.releaseController(this.$controller);
                return;
        }
    }
}
