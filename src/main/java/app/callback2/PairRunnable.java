/*
 * Packages one deferred call on an o0_2 with a single Pair argument so it can run later as a
 * Runnable. Opcode 0 calls a, 1 calls c, and any other value calls b.
 */
package app.callback2;

import android.util.Pair;

import com.maticoo.sdk.video.exo.o0_2;

public final class PairRunnable implements Runnable {
    public final int opcode;
    public final o0_2 target;
    public final Pair pair;

    public PairRunnable(o0_2 target, Pair pair, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.pair = pair;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                this.target.a(this.pair);
                return;
            case 1:
                this.target.c(this.pair);
                return;
            default:
                this.target.b(this.pair);
                return;
        }
    }
}
