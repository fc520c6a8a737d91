/*
 * Defers a context-based lookup until get() is called, so the stored context reaches one of three
 * static v_2 calls only when a value is needed.
 */
package app.callback2;

import android.content.Context;

import com.maticoo.sdk.video.exo.v_2;
import com.maticoo.sdk.video.guava.Z0;

public final class ContextSupplier implements Z0 {
    public final Context context;
    public final int opcode;

    public ContextSupplier(Context context, int opcode) {
        this.opcode = opcode;
        this.context = context;
    }

    @Override
    public Object get() {
        // Opcode 0 calls c and 1 calls a; any other value, including negatives, falls to b.
        switch (this.opcode) {
            case 0:
                return v_2.c(this.context);
            case 1:
                return v_2.a(this.context);
            default:
                return v_2.b(this.context);
        }
    }
}
