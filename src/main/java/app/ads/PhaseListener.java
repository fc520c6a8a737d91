/*
 * Told when a ProbeTask phase becomes ready or fails with an error.
 */
package app.ads;

import app.model.ElementError;

public interface PhaseListener {
    void onPhaseFailed(ProbeTask phase, ElementError error);

    void onPhaseReady(ProbeTask phase);
}
