/*
 * Scheduled element that forwards its start and dismissal to the listener held by a ProbeTask, and
 * reports mute changes as element events. The listener is read on each call, so one set or cleared
 * later on the ProbeTask takes effect without rebuilding this object.
 */
package app.ads;

import app.config.ElementParams;
import app.icons.ScheduledElement;
import app.model.ElementEvent;

public final class AudioStateCallback extends ScheduledElement {
    public final ProbeTask controller;

    public AudioStateCallback(ProbeTask probeTask, ElementParams params) {
        super(params);
        this.controller = probeTask;
    }

    @Override
    public final void onStart() {
        // A null listener means the start is dropped without error.
        ElementListener elementListener = this.controller.elementListener;
        if (elementListener != null) {
            elementListener.onStart();
        }
    }

    @Override
    public final void onDismissed() {
        ElementListener elementListener = this.controller.elementListener;
        if (elementListener != null) {
            elementListener.onFinish();
        }
    }

    @Override
    public final String getTag() {
        return (String) ElementEvents.tag;
    }

    @Override
    public final void dispatchMute(Integer num) {
        // The number is wrapped in a one-element array as the event's arguments.
        ElementEvents.send(ElementEvent.OnMute, new Object[]{num});
    }

    @Override
    public final void dispatchUnMute(Integer num) {
        ElementEvents.send(ElementEvent.OnUnMute, new Object[]{num});
    }
}
