/*
 * Adapts a q_2 callback into one of nine static A methods. When a(Object) is called with a
 * listener, the opcode fixed at construction picks the method, which receives the stored v0_2
 * target and the listener cast to A0.
 */
package app.callback2;

import com.maticoo.sdk.video.exo.A;
import com.maticoo.sdk.video.exo.A0;
import com.maticoo.sdk.video.exo.util.q_2;
import com.maticoo.sdk.video.exo.v0_2;

public final class ExoEventForwarder implements q_2 {
    public final int opcode;
    public final v0_2 target;

    public ExoEventForwarder(v0_2 target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void a(Object listener) {
        // Opcodes 0 through 7 each have their own method, and every other value, such as 8 or -1,
        // reaches A.i. A listener that is not an A0 throws ClassCastException before any A method
        // runs.
        switch (this.opcode) {
            case 0:
                A.a(this.target, (A0) listener);
                return;
            case 1:
                A.b(this.target, (A0) listener);
                return;
            case 2:
                A.c(this.target, (A0) listener);
                return;
            case 3:
                A.d(this.target, (A0) listener);
                return;
            case 4:
                A.e(this.target, (A0) listener);
                return;
            case 5:
                A.f(this.target, (A0) listener);
                return;
            case 6:
                A.g(this.target, (A0) listener);
                return;
            case 7:
                A.h(this.target, (A0) listener);
                return;
            default:
                A.i(this.target, (A0) listener);
                return;
        }
    }
}
