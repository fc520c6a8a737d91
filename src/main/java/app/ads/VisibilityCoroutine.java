/*
 * Coroutine body that finds a VisibilityChanger on a ProbeTask by id and posts a
 * VisibilityChangeTask to TaskRunner to hide or show it. Two ProbeTask references are kept: the
 * element is looked up and errors are reported on $this_runSetVisibility, while the posted task
 * changes visibility through $this_setVisibility. Missing or wrongly typed elements are reported
 * under the operation name hide or show rather than thrown.
 */
package app.ads;

import app.common.TaskRunner;
import app.common.VisibilityChanger;
import kotlin.jvm.functions.Function2;

/** Mode 0 hides the element with the given id, mode 1 shows it. */
public final class VisibilityCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Carried into every copy made by create and into the posted task; any value other than 0
     * shows the element.
     */
    public final int mode;
    public final String $elementId;
    /**
     * May be null; only whether it is null reaches changeVisibility.
     */
    public final Integer $zIndex;
    public final ProbeTask $this_runSetVisibility;
    public final ProbeTask $this_setVisibility;

    public VisibilityCoroutine(ProbeTask probeTask, String str, kotlin.coroutines.Continuation continuation, ProbeTask probeTask2, Integer num, int i) {
        super(2, continuation);
        this.mode = i;
        this.$this_runSetVisibility = probeTask;
        this.$elementId = str;
        this.$this_setVisibility = probeTask2;
        this.$zIndex = num;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new VisibilityCoroutine(this.$this_runSetVisibility, this.$elementId, continuation, this.$this_setVisibility, this.$zIndex, 0);
            default:
                return new VisibilityCoroutine(this.$this_runSetVisibility, this.$elementId, continuation, this.$this_setVisibility, this.$zIndex, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                com.bumptech.glide.e.w(obj);
                // The visibility change is deferred: it runs when TaskRunner executes the posted
                // task, not before invokeSuspend returns.
                Object element = this.$this_runSetVisibility.findElement(this.$elementId);
                if (element == null) {
                    ProbeTask.reportElementNotFound(this.$this_runSetVisibility, "hide", this.$elementId);
                } else if (VisibilityChanger.class.isInstance(element)) {
                    if (VisibilityChanger.class.isInstance(element)) {
                        // VisibilityChangeTask mode 0 calls changeVisibility with false, which
                        // hides the element.
                        TaskRunner.post(new VisibilityChangeTask(element, this.$this_setVisibility, this.$zIndex, 0));
                    }
                } else {
                    ProbeTask.reportWrongElementType(this.$this_runSetVisibility, "hide", this.$elementId, "VisibilityChanger");
                }
                return kotlin.Unit.INSTANCE;
            default:
                com.bumptech.glide.e.w(obj);
                Object element2 = this.$this_runSetVisibility.findElement(this.$elementId);
                if (element2 == null) {
                    ProbeTask.reportElementNotFound(this.$this_runSetVisibility, "show", this.$elementId);
                } else if (VisibilityChanger.class.isInstance(element2)) {
                    if (VisibilityChanger.class.isInstance(element2)) {
                        // The task mode matches this coroutine's mode, so 1 here makes the task
                        // call changeVisibility with true.
                        TaskRunner.post(new VisibilityChangeTask(element2, this.$this_setVisibility, this.$zIndex, 1));
                    }
                } else {
                    ProbeTask.reportWrongElementType(this.$this_runSetVisibility, "show", this.$elementId, "VisibilityChanger");
                }
                // Unit is returned whether the change was posted or an error was reported.
                return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        switch (this.mode) {
            case 0:
                ((VisibilityCoroutine) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            default:
                ((VisibilityCoroutine) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
