/*
 * Coroutine body that looks up an element by id on a ProbeTask and either repeats it or unlocks
 * its visibility by posting a DispatchTask to TaskRunner. A missing element, or one of the wrong
 * type, is reported through ProbeTask's static report methods instead of throwing. The label
 * chosen at construction is carried into every copy made by create, so invoke runs the same action
 * the instance was built for.
 */
package app.ads;

import app.common.TaskRunner;
import app.common.VisibilityChanger;
import app.icons.Repeatable;
import kotlin.jvm.functions.Function2;

/** Mode 0 repeats the element with the given id, mode 1 unlocks its visibility. */
public final class ElementActionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ProbeTask $controller;
    public final String $elementId;
    /**
     * Fixed at construction; it picks the branch in create, invokeSuspend and invoke, and any
     * value other than 0 unlocks visibility.
     */
    public final int label;

    public ElementActionCoroutine(ProbeTask controller, String str, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.$controller = controller;
        this.$elementId = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.label) {
            case 0:
                return new ElementActionCoroutine(this.$controller, this.$elementId, continuation, 0);
            default:
                return new ElementActionCoroutine(this.$controller, this.$elementId, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0:
                com.bumptech.glide.e.w(obj);
                // The lookup runs inside the coroutine, but the action itself is posted to
                // TaskRunner, so it happens when that task runs and not during this call.
                Object element = this.$controller.findElement(this.$elementId);
                if (element == null) {
                    ProbeTask.reportElementNotFound(this.$controller, "repeat", this.$elementId);
                } else if (Repeatable.class.isInstance(element)) {
                    if (Repeatable.class.isInstance(element)) {
                        // DispatchTask mode 4 casts the element to Repeatable and calls repeat.
                        TaskRunner.post(new DispatchTask(element, 4));
                    }
                } else {
                    ProbeTask.reportWrongElementType(this.$controller, "repeat", this.$elementId, "Repeatable");
                }
                // Unit is returned in every case, so the result does not tell a caller whether the
                // action was posted or an error was reported.
                return kotlin.Unit.INSTANCE;
            default:
                com.bumptech.glide.e.w(obj);
                Object element2 = this.$controller.findElement(this.$elementId);
                if (element2 == null) {
                    ProbeTask.reportElementNotFound(this.$controller, "unlockVisibility", this.$elementId);
                } else if (VisibilityChanger.class.isInstance(element2)) {
                    if (VisibilityChanger.class.isInstance(element2)) {
                        // DispatchTask mode 9 casts the element to AdElement, so besides being a
                        // VisibilityChanger it must also be an AdElement for the unlock to run.
                        TaskRunner.post(new DispatchTask(element2, 9));
                    }
                } else {
                    ProbeTask.reportWrongElementType(this.$controller, "unlockVisibility", this.$elementId, "VisibilityChanger");
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        switch (this.label) {
            case 0:
                ((ElementActionCoroutine) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            default:
                ((ElementActionCoroutine) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
