/*
 * Coroutine body that finds a Schedule element on a ProbeTask by id and posts a DelayedTask that
 * schedules it after the given time in milliseconds. Missing or wrongly typed elements are
 * reported under the operation name schedule rather than thrown.
 */
package app.ads;

import app.common.TaskRunner;
import app.icons.Schedule;
import kotlin.jvm.functions.Function2;

public final class ScheduleCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final String $elementId;
    /**
     * Passed unchanged to DelayedTask; zero or less makes the scheduled task run without delay.
     */
    public final long $time;
    public final ProbeTask $this_runSchedule;

    public ScheduleCoroutine(ProbeTask probeTask, String str, kotlin.coroutines.Continuation continuation, long time) {
        super(2, continuation);
        this.$this_runSchedule = probeTask;
        this.$elementId = str;
        this.$time = time;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ScheduleCoroutine(this.$this_runSchedule, this.$elementId, continuation, this.$time);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e.w(obj);
        Object element = this.$this_runSchedule.findElement(this.$elementId);
        if (element == null) {
            ProbeTask.reportElementNotFound(this.$this_runSchedule, "schedule", this.$elementId);
        } else if (Schedule.class.isInstance(element)) {
            if (Schedule.class.isInstance(element)) {
                // Two posts are involved: this one runs DelayedTask on TaskRunner, which then
                // posts the ScheduledTask with the delay, so the delay counts from when
                // DelayedTask runs, not from this call.
                TaskRunner.post(new DelayedTask(element, this.$time));
            }
        } else {
            ProbeTask.reportWrongElementType(this.$this_runSchedule, "schedule", this.$elementId, "Schedule");
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ScheduleCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
