/*
 * Task that calls one method on a target chosen by a mode number, so a single class serves for
 * many small runnables posted to TaskRunner. Modes 0 to 3 start, 4 repeats, 5 to 8 stop, 9 unlocks
 * visibility, 10 to 13 update, 14 to 17 trigger, and every value from 18 up, as well as any
 * negative value, resets a scheduled element. The target's type must match the mode, since each
 * branch casts it and a mismatch throws ClassCastException.
 */
package app.ads;

import app.common.VisibilityChanger;
import app.elements.AdElement;
import app.icons.Element;
import app.icons.Repeatable;
import app.icons.Schedule;
import app.icons.ScheduledElement;
import app.icons.Startable;
import app.icons.Stoppable;
import app.icons.Task;

public final class DispatchTask implements Task {
    /**
     * Selects the branch in run; values that share a branch behave the same.
     */
    public final int mode;
    public final Object target;

    public DispatchTask(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                ((Startable) obj).onStart();
                return;
            case 1:
                ((Startable) obj).onStart();
                return;
            case 2:
                ((Startable) obj).onStart();
                return;
            case 3:
                ((Startable) obj).onStart();
                return;
            case 4:
                ((Repeatable) obj).repeat();
                return;
            case 5:
                ((Stoppable) obj).stop();
                return;
            case 6:
                ((Stoppable) obj).stop();
                return;
            case 7:
                ((Stoppable) obj).stop();
                return;
            case 8:
                ((Stoppable) obj).stop();
                return;
            case 9:
                // unlock visibility and re-apply the current visibility state
                AdElement adElement = (AdElement) ((VisibilityChanger) obj);
                // The flag is cleared before applyVisibility runs, so the stored visible value is
                // reapplied with the element already unlocked.
                adElement.visibilityLocked = false;
                adElement.applyVisibility(adElement.visible);
                return;
            case 10:
                ((Element) obj).update();
                return;
            case 11:
                ((Element) obj).update();
                return;
            case 12:
                ((Element) obj).update();
                return;
            case 13:
                ((Element) obj).update();
                return;
            case 14:
                ((ScheduledElement) ((Schedule) obj)).trigger();
                return;
            case 15:
                ((ScheduledElement) ((Schedule) obj)).trigger();
                return;
            case 16:
                ((ScheduledElement) ((Schedule) obj)).trigger();
                return;
            case 17:
                ((ScheduledElement) ((Schedule) obj)).trigger();
                return;
            case 18:
                ((ScheduledElement) ((Schedule) obj)).reset();
                return;
            case 19:
                ((ScheduledElement) ((Schedule) obj)).reset();
                return;
            case 20:
                ((ScheduledElement) ((Schedule) obj)).reset();
                return;
            default:
                ((ScheduledElement) ((Schedule) obj)).reset();
                return;
        }
    }
}
