/*
 * Task that hides or shows a VisibilityChanger through ProbeTask.changeVisibility, passing a
 * VisibilityChangeCallback built with the same mode. Mode 0 passes false as the visibility flag,
 * and every other mode passes true.
 */
package app.ads;

import app.common.VisibilityChanger;
import app.icons.Task;

public final class VisibilityChangeTask implements Task {
    public final int mode;
    public final ProbeTask controller;
    public final Object element;
    /**
     * Only its presence matters here: any non-null value, even 0, sets the flag passed to
     * changeVisibility, and the number itself is not forwarded.
     */
    public final Integer zIndex;

    public VisibilityChangeTask(Object obj, ProbeTask probeTask, Integer num, int i) {
        this.mode = i;
        this.element = obj;
        this.controller = probeTask;
        this.zIndex = num;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                VisibilityChanger element = (VisibilityChanger) this.element;
                ProbeTask controller = this.controller;
                Integer num = this.zIndex;
                boolean hasZIndex = num != null;
                VisibilityChangeCallback callback = new VisibilityChangeCallback(element, 0);
                ProbeTask.changeVisibility(controller, element, false, hasZIndex, callback);
                return;
            default:
                VisibilityChanger element2 = (VisibilityChanger) this.element;
                ProbeTask controller2 = this.controller;
                Integer num2 = this.zIndex;
                boolean hasZIndex2 = num2 != null;
                VisibilityChangeCallback callback2 = new VisibilityChangeCallback(element2, 1);
                ProbeTask.changeVisibility(controller2, element2, true, hasZIndex2, callback2);
                return;
        }
    }
}
