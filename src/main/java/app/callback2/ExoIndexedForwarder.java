/*
 * Works like a plain forwarder but also carries an int index. a(Object) passes the target, the
 * index and the A0-cast listener to A.a when the opcode is 0, and to A.b for any other opcode.
 */
package app.callback2;

import com.maticoo.sdk.video.exo.A;
import com.maticoo.sdk.video.exo.A0;
import com.maticoo.sdk.video.exo.util.q_2;
import com.maticoo.sdk.video.exo.v0_2;

public final class ExoIndexedForwarder implements q_2 {
    public final int index;
    public final int opcode;
    public final v0_2 target;

    public ExoIndexedForwarder(v0_2 target, int index, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void a(Object listener) {
        switch (this.opcode) {
            case 0:
                A.a(this.target, this.index, (A0) listener);
                return;
            default:
                A.b(this.target, this.index, (A0) listener);
                return;
        }
    }
}
