/*
 * Task that, when run, creates a ScheduledTask for a Schedule element, records it in the element's
 * task list and posts it to TaskRunner after the given delay.
 */
package app.ads;

import app.common.TaskRunner;
import app.icons.Schedule;
import app.icons.ScheduledElement;
import app.icons.ScheduledTask;
import app.icons.Task;

public final class DelayedTask implements Task {
    public final long delayMillis;
    public final Object schedule;

    public DelayedTask(Object obj, long delay) {
        this.schedule = obj;
        this.delayMillis = delay;
    }

    @Override
    public final void run() {
        ScheduledElement element = (ScheduledElement) ((Schedule) this.schedule);
        long delay = this.delayMillis;
        ScheduledTask task = new ScheduledTask(element);
        element.scheduledTasks.add(task);
        task.delay = delay;
        // fireTime is an absolute wall-clock deadline; a delay of 500 at time 1000 gives 1500.
        task.fireTime = System.currentTimeMillis() + task.delay;
        long taskDelay = task.delay;
        // Zero or negative delays are posted at once rather than delayed.
        if (taskDelay > 0) {
            TaskRunner.postDelayed(task, taskDelay);
        } else {
            TaskRunner.post(task);
        }
    }
}
