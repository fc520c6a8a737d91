/*
 * Captures an o0_2, a Pair, a source k_2 and a p_2 so that one three-argument call can run later
 * as a Runnable. The opcode picks the method: 0 calls c, 1 calls a, and every other value calls b.
 * All fields are final, so every run repeats the same call with the same arguments.
 */
package app.callback2;

import android.util.Pair;

import com.maticoo.sdk.video.exo.o0_2;
import com.maticoo.sdk.video.exo.source.k_2;
import com.maticoo.sdk.video.exo.source.p_2;

public final class SourcePairRunnable implements Runnable {
    public final int opcode;
    public final o0_2 target;
    public final k_2 mediaSource;
    public final Pair pair;
    public final p_2 period;

    public SourcePairRunnable(o0_2 target, Pair pair, k_2 mediaSource,
            p_2 period, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.pair = pair;
        this.mediaSource = mediaSource;
        this.period = period;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                this.target.c(this.pair, this.mediaSource, this.period);
                return;
            case 1:
                this.target.a(this.pair, this.mediaSource, this.period);
                return;
            default:
                this.target.b(this.pair, this.mediaSource, this.period);
                return;
        }
    }
}
