/*
 * Player callback bound to one ProbeTask that reacts to its ad elements' load, show, expiry and
 * failure events after the PlayerBase handling has run. Mode 0 turns failures into controller
 * errors and releases the element from the tracker once it is shown or fails; mode 1 hands
 * failures to handleElementFailure with the controller's failureMode. In both modes a loaded
 * element is set up, and the phase listener is told the phase is ready when no elements are
 * pending and loadState reports complete.
 */
package app.ads;

import app.elements.AdElement;
import app.model.ElementError;

public final class PhaseSetupCallback extends PlayerBase {
    public final ProbeTask $controller;
    public final int mode;

    public PhaseSetupCallback(ProbeTask probeTask, int i) {
        super(probeTask);
        this.mode = i;
        this.$controller = probeTask;
    }

    @Override
    public final void onAdFormExpired(AdElement element, ElementError error) {
        switch (this.mode) {
            case 0:
                super.onAdFormExpired(element, error);
                // The error is raised on the controller before the element is released from the
                // tracker.
                this.$controller.onError(error);
                this.$controller.elementTracker().release(element);
                return;
            default:
                super.onAdFormExpired(element, error);
                // No release happens here; the controller decides what to do using its configured
                // failureMode.
                this.$controller.handleElementFailure(element, this.$controller.failureMode);
                return;
        }
    }

    @Override
    public final void onAdFormFailToLoad(AdElement element, ElementError error) {
        switch (this.mode) {
            case 0:
                super.onAdFormFailToLoad(element, error);
                this.$controller.onError(error);
                this.$controller.elementTracker().release(element);
                return;
            default:
                super.onAdFormFailToLoad(element, error);
                this.$controller.handleElementFailure(element, this.$controller.failureMode);
                return;
        }
    }

    @Override
    public void onAdFormShown(AdElement element) {
        switch (this.mode) {
            case 0:
                super.onAdFormShown(element);
                this.$controller.elementTracker().release(element);
                return;
            default:
                super.onAdFormShown(element);
                return;
        }
    }

    @Override
    public final void onAdFormLoaded(AdElement element) {
        switch (this.mode) {
            case 0:
                super.onAdFormLoaded(element);
                ProbeTask controller = this.$controller;
                // setupElement receives false in mode 0 and true in mode 1.
                if (!controller.setupElement(element, false)) {
                    // A failed setup goes through onAdFormFailToLoad, so it errors and releases
                    // like a real load failure, and the readiness check is skipped because of the
                    // else branch.
                    onAdFormFailToLoad(element, new ElementError("Failed to setup ad element (" + element + ")"));
                } else if (controller.pendingElements.isEmpty() && controller.loadState.isComplete(true)) {
                    controller.phaseListener.onPhaseReady(controller);
                }
                return;
            default:
                super.onAdFormLoaded(element);
                ProbeTask controller2 = this.$controller;
                if (!controller2.setupElement(element, true)) {
                    // Unlike mode 0, the readiness check below still runs after a setup failure,
                    // since it is not an else branch.
                    onAdFormFailToLoad(element, new ElementError("Failed to setup ad element (" + element + ")"));
                }
                // Both conditions are checked on each loaded element, so readiness is reported by
                // the call that finds the pending list empty while isComplete(true) holds.
                if (controller2.pendingElements.isEmpty() && controller2.loadState.isComplete(true)) {
                    controller2.phaseListener.onPhaseReady(controller2);
                    return;
                }
                return;
        }
    }
}
